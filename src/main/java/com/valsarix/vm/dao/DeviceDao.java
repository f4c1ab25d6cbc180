/*
 * MyBatis mapper for t_device that filters rows by name pattern, equipment, system or subsystem,
 * and all of these but the subsystem also in a variant narrowed to one device_type. The
 * two-argument methods name their parameters with @Param so that each #{...} resolves to the right
 * one, while the one-argument methods bind their lone parameter directly.
 */
package com.valsarix.vm.dao;

import com.valsarix.vm.entity.DeviceEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface DeviceDao extends Mapper<DeviceEntity> {
    /**
     * The name is a LIKE pattern, so the caller supplies any % wildcards.
     */
    @Select("select * from t_device where name like #{name}")
    List<DeviceEntity> findByName(String name);

    @Select("select * from t_device where name like #{name} and device_type = #{deviceType}")
    List<DeviceEntity> findByNameAndType(@Param("name") String name, @Param("deviceType") Integer deviceType);

    @Select("select * from t_device where equip_id = #{equipId}")
    List<DeviceEntity> findByEquip(Integer equipId);

    @Select("select * from t_device where equip_id = #{equipId} and device_type = #{deviceType}")
    List<DeviceEntity> findByEquipAndType(@Param("equipId") Integer equipId, @Param("deviceType") Integer deviceType);

    @Select("select * from t_device where sys_id = #{sysId}")
    List<DeviceEntity> findBySys(Integer sysId);

    @Select("select * from t_device where sys_id = #{sysId} and device_type = #{deviceType}")
    List<DeviceEntity> findBySysAndType(@Param("sysId") Integer sysId, @Param("deviceType") Integer deviceType);

    @Select("select * from t_device where sub_sys_id = #{subSysId}")
    List<DeviceEntity> findBySubSys(Integer subSysId);
}
