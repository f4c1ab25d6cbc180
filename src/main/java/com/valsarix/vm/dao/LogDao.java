package com.valsarix.vm.dao;

import com.valsarix.vm.entity.LogEntity;

import java.util.List;

import tk.mybatis.mapper.common.Mapper;

public interface LogDao extends Mapper<LogEntity> {
    /**
     * The rows equal to the log in each field that it sets.
     */
    default List<LogEntity> findByLog(LogEntity log) {
        return select(log);
    }
}
