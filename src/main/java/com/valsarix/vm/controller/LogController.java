/*
 * Exposes REST endpoints under api/log to page, find, add, edit and delete log entries through the
 * constructor-injected LogService. The two paged listings, over all logs and over one real name,
 * call PageHelper.startPage right before the service query, so PageHelper pages that next query
 * and orders it by id descending. Lookup by example and the writes return the service's Result as
 * is; the rest are wrapped in Result.success.
 */
package com.valsarix.vm.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.vm.base.Result;
import com.valsarix.vm.entity.DeleteEntity;
import com.valsarix.vm.entity.LogEntity;
import com.valsarix.vm.service.LogService;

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
 * 日志 前端控制器
 */
@Api(tags = "日志接口")
@RequestMapping("api/log")
@CrossOrigin
@RestController
public class LogController {

    @Resource
    private final LogService logService;

    /**
     * The only constructor, through which Spring passes the LogService bean; the final field is
     * set nowhere else.
     */
    public LogController(LogService logService) {
        this.logService = logService;
    }

    @ApiOperation("分页列出所有日志")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listpage")
    public Result<PageInfo<LogEntity>> listpage(Integer page, Integer size) {
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo(logService.getAllLog()));
    }

    @ApiOperation("按日志ID查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("get")
    public Result<LogEntity> get(@RequestParam Integer id) {
        // A null from getLog is still sent as a success.
        return Result.success(logService.getLog(id));
    }

    @ApiOperation("增添日志")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("add")
    public Result<String> add(@RequestBody LogEntity data) {
        return logService.add(data);
    }

    @ApiOperation("删除日志")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        return logService.delete(deleteEntity.getIds());
    }

    @ApiOperation("修改日志")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("edit")
    public Result<String> edit(@RequestBody LogEntity data) {
        return logService.edit(data);
    }

    @ApiOperation("查询日志")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("findByLog")
    public Result<List<LogEntity>> findByLog(@RequestBody LogEntity log) {
        // Takes a whole LogEntity in the POST body as the search criteria and returns the
        // service's Result unchanged.
        return logService.findByLog(log);
    }

    @ApiOperation("按真名查找日志")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listByName")
    public Result<PageInfo<LogEntity>> listByName(@RequestParam String realName, Integer page, Integer size) {
        // realName is required; the paging set here is consumed by the query in listByName, so
        // page 2 with size 15 gives rows 16 to 30.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo(logService.listByName(realName)));
    }
}
