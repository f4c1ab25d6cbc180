/*
 * MyBatis mapper for t_aircraft: the generic Mapper gives single-row CRUD by id, and the two
 * queries list all rows or match names.
 */
package com.valsarix.vm.dao;

import com.valsarix.vm.entity.AircraftEntity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface AircraftDao extends Mapper<AircraftEntity> {
    @Select("select * from t_aircraft")
    List<AircraftEntity> listAll();

    /**
     * LIKE binds the pattern as given, so the caller adds any % wildcards; without them only the
     * exact name matches.
     */
    @Select("select * from t_aircraft where name like #{name}")
    List<AircraftEntity> findByName(String name);
}
