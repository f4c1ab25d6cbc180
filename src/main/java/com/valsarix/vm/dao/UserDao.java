/*
 * MyBatis mapper for t_user with a full listing, a LIKE search on user_name, a row count and a
 * filter by example. findByUser turns each non-null field into an equality test, so a user with
 * only userName set finds that name exactly, and one with no field set returns every row.
 */
package com.valsarix.vm.dao;

import com.valsarix.vm.entity.UserEntity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface UserDao extends Mapper<UserEntity> {
    @Select("select * from t_user")
    List<UserEntity> listAll();

    /**
     * The caller adds any % wildcards to the pattern.
     */
    @Select("select * from t_user where user_name like #{name}")
    List<UserEntity> findByName(String name);

    /**
     * count(*) yields 0 on an empty table rather than null.
     */
    @Select("select count(*) from t_user")
    Integer getCount();

    /**
     * The rows equal to the user in each field that it sets.
     */
    @Select("<script>select * from t_user<where>"
            + "<if test='id != null'>and id = #{id}</if>"
            + "<if test='userName != null'>and user_name = #{userName}</if>"
            + "<if test='password != null'>and password = #{password}</if>"
            + "<if test='realName != null'>and real_name = #{realName}</if>"
            + "<if test='isEnable != null'>and is_enable = #{isEnable}</if>"
            + "<if test='roleId != null'>and role_id = #{roleId}</if>"
            + "<if test='departmentId != null'>and department_id = #{departmentId}</if>"
            + "<if test='img != null'>and img = #{img}</if></where></script>")
    List<UserEntity> findByUser(UserEntity user);
}
