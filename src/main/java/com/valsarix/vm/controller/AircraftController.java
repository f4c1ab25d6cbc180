/*
 * REST endpoints under api/aircraft for listing, paging, searching, adding, editing and deleting
 * aircraft types. Each handler delegates to AircraftService. Some wrap the service data in
 * Result.success, and the others return the service's Result as is. Every handler here is advised
 * by GlobalLog, since each Java method name matches its pointcut.
 */
package com.valsarix.vm.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.vm.base.Result;
import com.valsarix.vm.entity.AircraftEntity;
import com.valsarix.vm.entity.DeleteEntity;
import com.valsarix.vm.service.AircraftService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"机型管理接口"})
@RequestMapping("api/aircraft")
@CrossOrigin
@RestController
public class AircraftController {

    @Autowired
    private AircraftService aircraftService;

    @ApiOperation("分页列出所有机型信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listpage")
    public Result<PageInfo<AircraftEntity>> listpage(Integer page, Integer size) {
        // PageHelper pages the next query run on this thread, so getAllRecord must be the first
        // query after this call; results are ordered by id descending.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(aircraftService.getAllRecord()));
    }

    @ApiOperation("列出所有机型信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listAll")
    public Result<List<AircraftEntity>> listpage() {
        return Result.success(aircraftService.listAll());
    }

    @ApiOperation("按机型名称查询")
    @ApiResponses({
            @ApiResponse(code = 0,message = "成功")
    })
    @GetMapping("getByName")
    public Result<List<AircraftEntity>> getByName(@RequestParam("name")String name){
        // The service's Result is returned as is, so its status decides what GlobalLog records.
        return aircraftService.findByName(name);
    }

    @ApiOperation("增添机型信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("add")
    public Result<String> add(@RequestBody AircraftEntity data){
        return aircraftService.add(data);
    }


    @ApiOperation("删除机型信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity){return aircraftService.delete(deleteEntity.getIds());}


    @ApiOperation("修改机型信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("edit")
    public Result<String> edit(@RequestBody AircraftEntity data){
        return aircraftService.edit(data);
    }

    @ApiOperation("按ID查找机型信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("get")
    public Result<AircraftEntity> get(@RequestParam Integer id){
        // No null check: whatever getAircraft returns is wrapped in a success result.
        return Result.success(aircraftService.getAircraft(id));
    }



}
