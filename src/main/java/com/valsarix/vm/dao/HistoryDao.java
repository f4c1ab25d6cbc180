/*
 * MyBatis mapper for t_history, listing all rows or the rows of devices whose name matches.
 */
package com.valsarix.vm.dao;

import com.valsarix.vm.entity.HistoryEntity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface HistoryDao extends Mapper<HistoryEntity> {
    @Select("select * from t_history")
    List<HistoryEntity> listAll();

    /**
     * The inner join drops history rows with no matching t_device row; the caller adds any %
     * wildcards.
     */
    @Select("select h.* from t_history h join t_device d on d.id = h.device_id where d.name like #{name}")
    List<HistoryEntity> findByName(String name);
}
