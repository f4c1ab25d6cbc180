/*
 * REST endpoints under api/department for listing, paging, finding, adding, editing and deleting
 * departments and for listing sub-departments, each delegating to DepartmentService. listAll and
 * listpage filter by departmentType and parentId through the same service query. GlobalLog advises
 * get, getByName, add, edit, delete and listpage by method name. listAll and listSub fall outside
 * its pointcut and are not logged.
 */
package com.valsarix.vm.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.vm.base.Result;
import com.valsarix.vm.entity.DeleteEntity;
import com.valsarix.vm.entity.DepartmentEntity;
import com.valsarix.vm.service.DepartmentService;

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

@Api(tags = {"部门管理接口"})
@RequestMapping("api/department")
@CrossOrigin
@RestController
public class DepartmentController {
    // Set through the constructor below.
    @Resource
    private final DepartmentService departmentService;

    public DepartmentController(DepartmentService departmentService) {
        this.departmentService = departmentService;
    }

    @ApiOperation("列出所有部门")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listAll")
    public Result<List<DepartmentEntity>> listAll(@RequestParam int departmentType, @RequestParam int parentId){
        // Result.result gets lst != null as its condition and "无数据" as its message, so an empty
        // list still gives a true condition; only null from the service does not.
        List<DepartmentEntity> lst = departmentService.listAll(departmentType, parentId);
        return Result.result(lst != null, "无数据", lst);
    }
    
    @ApiOperation("分页列出所有部门")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listpage")
    public Result<PageInfo<DepartmentEntity>> listpage(@RequestParam int departmentType, @RequestParam int parentId, Integer page, Integer size) {
        // PageHelper applies paging and id-descending order to the next query on this thread,
        // which is the listAll call below with the same filters.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(departmentService.listAll(departmentType, parentId)));
    }

    @ApiOperation("按部门ID查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("get")
    public Result<DepartmentEntity> get(@RequestParam Integer id){
        // Wrapped in a success result without checking for null.
        return Result.success(departmentService.getDepartment(id));
    }

    @ApiOperation("按部门名称查询")
    @GetMapping("getByName")
    public Result<List<DepartmentEntity>> getByName(@RequestParam("name") String name){
        return departmentService.findByName(name);
    }

    @ApiOperation("增添部门")
    @ApiResponses({@ApiResponse(code=0, message = "成功")})
    @PostMapping("add")
    public Result<String> add(@RequestBody DepartmentEntity data){
        // Calls addAndCheck rather than a plain add, so the service decides whether the new
        // department is accepted and which status comes back.
        return departmentService.addAndCheck(data);
    }

    @ApiOperation("删除部门")
    @ApiResponses({@ApiResponse(code = 0,message = "成功")})
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity){
        // Only the ids list from the body is passed on.
        return departmentService.delete(deleteEntity.getIds());
    }

    @ApiOperation("修改部门")
    @ApiResponses({@ApiResponse(code = 0,message = "成功")})
    @PostMapping("edit")
    public Result<String> edit(@RequestBody DepartmentEntity data){
        return departmentService.edit(data);
    }

    @ApiOperation("子部门查找")
    @ApiResponses({@ApiResponse(code = 0,message = "成功")})
    @GetMapping("listSub")
    public Result<List<DepartmentEntity>> listSub(@RequestParam Integer id){
        // Same null check as listAll: an empty list of sub-departments still gives a true
        // condition.
        List<DepartmentEntity> lst = departmentService.listSubDepartment(id);
        return Result.result(lst != null, "无数据", lst);
    }
}
