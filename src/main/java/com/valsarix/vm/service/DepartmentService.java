package com.valsarix.vm.service;

import com.valsarix.vm.base.Result;
import com.valsarix.vm.dao.DepartmentDao;
import com.valsarix.vm.entity.DepartmentEntity;

import java.util.List;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

/**
 * The type Department service.
 */
@Service
public class DepartmentService {
    private DepartmentDao departmentDao;

    /**
     * Instantiates a new Department service.
     *
     * @param departmentDao the department dao
     */
    public DepartmentService(final DepartmentDao departmentDao) {
        this.departmentDao = departmentDao;
    }

    /**
     * Gets all department.
     *
     * @return the all department
     */
    public List<DepartmentEntity> getAllDepartment() {
        return this.departmentDao.selectAll();
    }


    /**
     * Lists departments of the given type under the given parent.
     *
     * @return the departments
     */
    public List<DepartmentEntity> listAll(int departmentType, int parentId) {
        Example example = new Example(DepartmentEntity.class);
        example.createCriteria()
                .andEqualTo("parentId", parentId)
                .andEqualTo("departmentType", departmentType);
        return this.departmentDao.selectByExample(example);
    }

    /**
     * Gets department.
     *
     * @param id the id
     * @return the department
     */
    public DepartmentEntity getDepartment(final Integer id) {
        return this.departmentDao.selectByPrimaryKey(id);
    }

    /**
     * Add result.
     *
     * @param data the data
     * @return the result
     */
    public Result<String> add(final DepartmentEntity data) {
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = this.departmentDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg = "添加部门失败!";
        } else {
            msg = "添加部门成功!";
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * Add and check result.
     *
     * @param data the data
     * @return the result
     */
    public Result<String> addAndCheck(final DepartmentEntity data) {
        boolean flag = true;
        String msg = "";
        Example example = new Example(DepartmentEntity.class);
        example.createCriteria().andEqualTo("departmentName", data.getDepartmentName());
        final List<DepartmentEntity> lst = this.departmentDao.selectByExample(example);
        if (lst.size() > 0) {
            flag = false;
            msg = "部门已存在!";
        } else {
            final int index = this.departmentDao.insertSelective(data);
            if (index == 0) {
                flag = false;
                msg = "添加部门失败!";
            } else {
                msg = "添加部门成功!";
            }
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * Edit result.
     *
     * @param data the data
     * @return the result
     */
    public Result<String> edit(final DepartmentEntity data) {
        boolean flag = true;
        String msg = "";
        final DepartmentEntity tmpData = this.departmentDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            final int index = this.departmentDao.updateByPrimaryKeySelective(data);
            if (index == 0) {
                flag = false;
                msg = "部门修改失败!";
            } else {
                msg = "部门修改成功!";
            }
        } else {
            flag = false;
            msg = "部门不存在!";
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * Delete result.
     *
     * @param ids the ids
     * @return the result
     */
    public Result<String> delete(final List<Integer> ids) {
        boolean flag = true;
        String msg = "";
        for (final Integer id : ids) {
            final int index = this.departmentDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg = msg + "部门删除失败!" + id + ";";
            } else {
                msg = msg + "部门删除成功!" + id + ";";
            }
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * Lists sub department.
     *
     * @param id the id
     * @return the list
     */
    public List<DepartmentEntity> listSubDepartment(final Integer id) {
        return this.departmentDao.listSub(id);
    }

    /**
     * Find by name result.
     *
     * @param name the name
     * @return the result
     */
    public Result<List<DepartmentEntity>> findByName(final String name) {
        if (name == null || name.equals("")) {
            return Result.result(false, "名称不能为空", null);
        }
        final List<DepartmentEntity> list = this.departmentDao.findByName("%" + name + "%");
        return Result.success(list);
    }
}
