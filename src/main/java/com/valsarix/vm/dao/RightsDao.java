/*
 * MyBatis mapper for t_rights: generic single-row CRUD plus a listing of every rights row,
 * unfiltered and in no set order.
 */
package com.valsarix.vm.dao;

import com.valsarix.vm.entity.RightsEntity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface RightsDao extends Mapper<RightsEntity> {
    @Select("select * from t_rights")
    List<RightsEntity> listAll();
}
