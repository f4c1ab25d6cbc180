/*
 * MyBatis mapper for t_department, adding a LIKE search on department_name and a lookup of child
 * departments.
 */
package com.valsarix.vm.dao;

import com.valsarix.vm.entity.DepartmentEntity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface DepartmentDao extends Mapper<DepartmentEntity> {
    @Select("select * from t_department where department_name like #{name}")
    List<DepartmentEntity> findByName(String name);

    /**
     * Only direct children, whose parent_id equals id, are returned; a null id matches no row
     * because = null is never true in SQL.
     */
    @Select("select * from t_department where parent_id = #{id}")
    List<DepartmentEntity> listSub(Integer id);
}
