/*
 * Exposes REST endpoints under api/equipment for listing, finding, adding, editing and deleting
 * equipment records through the field-injected EquipmentService. The paged listing relies on
 * PageHelper paging the very next query on the thread, so startPage must stay directly before
 * getAllRecord. Writes and the number lookup pass back the service's Result unchanged, while the
 * listings and the id lookup are wrapped in Result.success.
 */
package com.valsarix.vm.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.vm.base.Result;
import com.valsarix.vm.entity.DeleteEntity;
import com.valsarix.vm.entity.EquipmentEntity;
import com.valsarix.vm.service.EquipmentService;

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

/**
 * 装备信息 前端控制器
 */
@Api(tags = "装备管理接口")
@RequestMapping("api/equipment")
@CrossOrigin
@RestController
public class EquipmentController {
    @Autowired
    private EquipmentService equipmentService;

    @ApiOperation("分页列出所有装备信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listpage")
    public Result<PageInfo<EquipmentEntity>> listpage(Integer page, Integer size) {
        // page and size pick the slice: page 3 with size 20 yields rows 41 to 60 sorted by id
        // descending, and PageInfo carries the total count alongside.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo(equipmentService.getAllRecord()));
    }

    @ApiOperation("列出所有装备信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listAll")
    public Result<List<EquipmentEntity>> listpage() {
        // This overload of listpage serves the listAll path and calls listAll rather than
        // getAllRecord, returning every row with no paging.
        return Result.success(equipmentService.listAll());
    }

    @ApiOperation("按编号查询")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("getByName")
    public Result<List<EquipmentEntity>> getByName(@RequestParam("num") String num) {
        // The query parameter is named num, and its value is passed to findByName as is.
        return equipmentService.findByName(num);
    }

    @ApiOperation("增添装备信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("add")
    public Result<String> add(@RequestBody EquipmentEntity data) {
        return equipmentService.add(data);
    }

    @ApiOperation("删除装备信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Only the ids carried in the request body reach the service.
        return equipmentService.delete(deleteEntity.getIds());
    }

    @ApiOperation("修改装备信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("edit")
    public Result<String> edit(@RequestBody EquipmentEntity data) {
        return equipmentService.edit(data);
    }

    @ApiOperation("按ID查找装备信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("get")
    public Result<EquipmentEntity> get(@RequestParam Integer id) {
        return Result.success(equipmentService.getEquipment(id));
    }
}
