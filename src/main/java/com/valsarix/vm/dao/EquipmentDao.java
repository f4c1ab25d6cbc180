/*
 * MyBatis mapper for t_equipment with a full listing and a LIKE search.
 */
package com.valsarix.vm.dao;

import com.valsarix.vm.entity.EquipmentEntity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface EquipmentDao extends Mapper<EquipmentEntity> {
    @Select("select * from t_equipment")
    List<EquipmentEntity> listAll();

    /**
     * Despite the method name, the pattern is matched against num, and the caller adds any %
     * wildcards.
     */
    @Select("select * from t_equipment where num like #{name}")
    List<EquipmentEntity> findByName(String name);
}
