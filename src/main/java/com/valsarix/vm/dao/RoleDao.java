/*
 * MyBatis mapper for t_role: generic single-row CRUD plus an unordered listing of every role.
 */
package com.valsarix.vm.dao;

import com.valsarix.vm.entity.RoleEntity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface RoleDao extends Mapper<RoleEntity> {
    @Select("select * from t_role")
    List<RoleEntity> listAll();
}
