/*
 * Exposes REST endpoints under api/history that manage history entries, each delegating to the
 * field-injected HistoryService. Two endpoints page their results: listpage over getAllRecord and
 * listByDeviceId over the entries of one device. In both, PageHelper.startPage is called
 * immediately before the service call so that PageHelper limits and sorts that next query by id
 * descending, and PageInfo wraps the returned page. Add, edit, delete and the name lookup return
 * the service's Result unchanged.
 */
package com.valsarix.vm.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.vm.base.Result;
import com.valsarix.vm.entity.DeleteEntity;
import com.valsarix.vm.entity.HistoryEntity;
import com.valsarix.vm.service.HistoryService;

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
 * 历史版本管理
 */
@Api(tags = "历史版本管理接口")
@RequestMapping("api/history")
@CrossOrigin
@RestController
public class HistoryController {
    @Autowired
    private HistoryService historyService;

    @ApiOperation("分页列出所有历史版本信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listpage")
    public Result<PageInfo<HistoryEntity>> listpage(Integer page, Integer size) {
        // Must run directly before getAllRecord; any query run first on this thread would take the
        // paging instead.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo(historyService.getAllRecord()));
    }

    @ApiOperation("列出所有历史版本信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listAll")
    public Result<List<HistoryEntity>> listAll() {
        // Unpaged: every row the service returns is sent in one response.
        return Result.success(historyService.listAll());
    }

    @ApiOperation("按机件名称查询")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("getByName")
    public Result<List<HistoryEntity>> getByName(@RequestParam("name") String name) {
        // The service builds the Result, so it decides how an empty match is reported.
        return historyService.findByName(name);
    }

    @ApiOperation("增添历史版本信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("add")
    public Result<String> add(@RequestBody HistoryEntity data) {
        return historyService.add(data);
    }

    @ApiOperation("删除历史版本信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Only the ids list of the body is forwarded, and the service deletes by those ids.
        return historyService.delete(deleteEntity.getIds());
    }

    @ApiOperation("修改历史版本信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("edit")
    public Result<String> edit(@RequestBody HistoryEntity data) {
        return historyService.edit(data);
    }

    @ApiOperation("按ID查找历史版本信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("get")
    public Result<HistoryEntity> get(@RequestParam Integer id) {
        // The result of getHistory is wrapped in success whatever it returns, so a missing id is
        // not reported as a failure.
        return Result.success(historyService.getHistory(id));
    }

    @ApiOperation("按机件id分页列出所有历史信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listByDeviceId")
    public Result<PageInfo<HistoryEntity>> listByDeviceId(@RequestParam int deviceId, Integer page, Integer size) {
        // deviceId is a required int, so Spring rejects a request with it missing or non-numeric
        // before this runs. With page 1 and size 5 the five entries of that device with the
        // highest ids come back, highest first.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo(historyService.listByDeviceId(deviceId)));
    }
}
