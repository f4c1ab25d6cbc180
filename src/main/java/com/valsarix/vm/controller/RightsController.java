/*
 * Exposes REST endpoints under api/rights to manage permission records and to test a role against
 * a path, all backed by the constructor-injected RightsService. The paged listing has PageHelper
 * page the next query, ordered by id descending. Adding goes through addAndCheck rather than a
 * plain add, and haveRights turns the service's boolean answer into a success or failure Result
 * without a payload.
 */
package com.valsarix.vm.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.vm.base.Result;
import com.valsarix.vm.entity.DeleteEntity;
import com.valsarix.vm.entity.RightsEntity;
import com.valsarix.vm.service.RightsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 权限接口类
 */
@Api(tags = "权限接口")
@RequestMapping("api/rights")
@CrossOrigin
@RestController
public class RightsController {

    @Resource
    private final RightsService rightsService;

    public RightsController(RightsService rightsService) {
        this.rightsService = rightsService;
    }

    @ApiOperation("分页列出所有权限")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listpage")
    public Result<PageInfo<RightsEntity>> listpage(Integer page, Integer size) {
        PageHelper.startPage(page, size, "id desc");
        // startPage must stay directly before getAllRights so that this query, and not another, is
        // the one paged.
        return Result.success(new PageInfo(rightsService.getAllRights()));
    }

    @ApiOperation("按权限ID查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("get")
    public Result<RightsEntity> get(@RequestParam Integer id) {
        // Wraps the return of getRights in success even when it is null.
        return Result.success(rightsService.getRights(id));
    }

    @ApiOperation("增添权限")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("add")
    public Result<String> add(@RequestBody RightsEntity data) {
        return rightsService.addAndCheck(data);
    }

    @ApiOperation("删除权限")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Only the ids from the body are forwarded.
        return rightsService.delete(deleteEntity.getIds());
    }

    @ApiOperation("修改权限")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("edit")
    public Result<String> edit(@RequestBody RightsEntity data) {
        return rightsService.edit(data);
    }

    @ApiOperation("测试权限")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("haveRights")
    public Result haveRights(@RequestParam String path, @RequestParam Integer roleId) {
        // path and roleId come as request parameters, not a body, even though this is a POST; true
        // gives an empty success and false an empty failure.
        if (rightsService.haveRights(path, roleId)) {
            return Result.success();
        }
        return Result.fail();
    }

    @ApiOperation("按名称列出所有权限")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listByRole")
    public Result<List<RightsEntity>> listByRole(@RequestParam Integer roleId) {
        List<RightsEntity> lst = rightsService.listAllByRole(roleId);
        // Result.result gets lst != null as its condition, so an empty list counts the same as a
        // filled one; only null makes the condition false.
        return Result.result(lst != null, "无数据", lst);
    }
}
