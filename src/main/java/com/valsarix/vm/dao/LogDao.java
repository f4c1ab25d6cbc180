/*
 * MyBatis mapper for t_log whose one custom query filters by example. Each non-null field of the
 * LogEntity adds an equality test, and the where element drops the leading "and" of the first one;
 * a log with every field null yields no WHERE clause and so returns every row.
 */
package com.valsarix.vm.dao;

import com.valsarix.vm.entity.LogEntity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

/**
 * Times are compared as exact strings, so a beginTime matches only identical stored text.
 */
public interface LogDao extends Mapper<LogEntity> {
    /**
     * The rows equal to the log in each field that it sets.
     */
    @Select("<script>select * from t_log<where>"
            + "<if test='id != null'>and id = #{id}</if>"
            + "<if test='beginTime != null'>and begin_time = #{beginTime}</if>"
            + "<if test='finishTime != null'>and finish_time = #{finishTime}</if>"
            + "<if test='userIp != null'>and user_ip = #{userIp}</if>"
            + "<if test='requestUrl != null'>and request_url = #{requestUrl}</if>"
            + "<if test='requestDescription != null'>and request_description = #{requestDescription}</if>"
            + "<if test='arguments != null'>and arguments = #{arguments}</if>"
            + "<if test='userId != null'>and user_id = #{userId}</if>"
            + "<if test='realName != null'>and real_name = #{realName}</if>"
            + "<if test='execStatus != null'>and exec_status = #{execStatus}</if></where></script>")
    List<LogEntity> findByLog(LogEntity log);
}
