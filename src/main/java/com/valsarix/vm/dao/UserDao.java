package com.valsarix.vm.dao;

import com.valsarix.vm.entity.UserEntity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

import tk.mybatis.mapper.common.Mapper;

public interface UserDao extends Mapper<UserEntity> {
    @Select("select * from t_user")
    List<UserEntity> listAll();

    @Select("select * from t_user where user_name like #{name}")
    List<UserEntity> findByName(String name);

    @Select("select count(*) from t_user")
    Integer getCount();

    /**
     * The users equal to the user in each field that it sets.
     */
    default List<UserEntity> findByUser(UserEntity user) {
        return select(user);
    }
}
