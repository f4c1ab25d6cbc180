/*
 * Exposes REST endpoints under api/device that create, edit, delete and query device records,
 * handing each request to the injected DeviceService. Writes and the name lookup return the
 * service's own Result, so the service decides success or failure; the other lookups wrap whatever
 * the service returns in Result.success. The two paged listings call PageHelper.startPage just
 * before the service query, so PageHelper pages that next query and sorts it by id descending, and
 * PageInfo then carries the page with its totals.
 */
package com.valsarix.vm.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.vm.base.Result;
import com.valsarix.vm.entity.DeleteEntity;
import com.valsarix.vm.entity.DeviceEntity;
import com.valsarix.vm.service.DeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 机件或系统 前端控制器
 */
@Api(tags = "机件管理接口")
@RequestMapping("api/device")
@CrossOrigin
@RestController
public class DeviceController {

    @Resource
    private final DeviceService deviceService;

    /**
     * Spring supplies the DeviceService bean through this constructor; the field is final, so this
     * is the only place it is set.
     */
    @Autowired(required = false)
    public DeviceController(DeviceService deviceService) {
        this.deviceService = deviceService;
    }

    @ApiOperation("增添机件或系统")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("add")
    public Result<String> add(@RequestBody DeviceEntity data) {
        return deviceService.add(data);
    }

    @ApiOperation("删除机件或系统")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Only the ids list from the JSON body is used; the rest of DeleteEntity is ignored here.
        return deviceService.delete(deleteEntity.getIds());
    }

    @ApiOperation("修改机件或系统")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("edit")
    public Result<String> edit(@RequestBody DeviceEntity data) {
        return deviceService.edit(data);
    }

    @ApiOperation("按机件或系统ID查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("get")
    public Result<DeviceEntity> get(@RequestParam Integer id) {
        // Whatever getDevice returns, even null for an unknown id, is reported as a success.
        return Result.success(deviceService.getDevice(id));
    }

    @ApiOperation("按参数分页列出所有")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listpage")
    public Result<PageInfo<DeviceEntity>> listpage(@RequestParam int deviceType, Integer page, Integer size) {
        // startPage binds to the current thread and applies only to the next query run there, so
        // no other query may run between this line and listAll. With page 2 and size 10 the query
        // returns rows 11 to 20, ordered by id descending.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo(deviceService.listAll(deviceType)));
    }

    @ApiOperation("按参数列出所有")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listAll")
    public Result<List<DeviceEntity>> listBy(@RequestParam int deviceType) {
        // Same filter as listpage but without paging, so every matching row comes back in one
        // response.
        return Result.success(deviceService.listAll(deviceType));
    }

    @ApiOperation("按装备id查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("getByEquip")
    public Result<List<DeviceEntity>> getByEquip(@RequestParam("equipId") Integer id, Integer deviceType) {
        // Only equipId is required. deviceType has no @RequestParam, so it is optional and reaches
        // findByEquip as null when absent. The same holds for getBySys.
        return Result.success(deviceService.findByEquip(id, deviceType));
    }

    @ApiOperation("按系统查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("getBySys")
    public Result<List<DeviceEntity>> getBySys(@RequestParam("sysId") Integer sysId, Integer deviceType) {
        return Result.success(deviceService.findBySys(sysId, deviceType));
    }

    @ApiOperation("按分系统查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("getBySubSys")
    public Result<List<DeviceEntity>> getBySubSys(@RequestParam("subSysId") Integer subSysId) {
        // Unlike the equipment and system lookups, this one takes no deviceType filter.
        return Result.success(deviceService.findBySubSys(subSysId));
    }

    @ApiOperation("按机件或系统名称查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("getByName")
    public Result<List<DeviceEntity>> getByName(@RequestParam("name") String name, Integer deviceType) {
        // deviceType is optional and may arrive as null, and the service builds the Result itself.
        return deviceService.findByName(name, deviceType);
    }
}
