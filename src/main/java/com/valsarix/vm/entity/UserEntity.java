/*
 * Maps one t_user row: the login name and password, a display name, an enable flag, a role, a
 * department and an img string. The same class is the example in UserDao.findByUser, where every
 * non-null field becomes an equality filter, so a freshly built object with a few fields set
 * serves as a query.
 */
package com.valsarix.vm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The type User entity.
 */
@Table(name = "t_user")
public class UserEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Generated by the database on insert (IDENTITY); the login token names this id as its
     * audience.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    /**
     * Searched with LIKE by UserDao.findByName and matched exactly by findByUser.
     */
    @Column(name = "user_name")
    private String userName;

    /**
     * In the test the stored value differs from the password given at login, so the column does
     * not hold it as typed.
     */
    @Column(name = "password")
    private String password;

    @Column(name = "real_name")
    private String realName;

    /**
     * An Integer, not a boolean; findByUser compares it by equality.
     */
    @Column(name = "is_enable")
    private Integer isEnable;

    @Column(name = "role_id")
    private Integer roleId;

    @Column(name = "department_id")
    private Integer departmentId;

    @Column(name = "img")
    private String img;

    public Integer getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getRealName() {
        return realName;
    }

    public Integer getIsEnable() {
        return isEnable;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public String getImg() {
        return img;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setRealName(final String realName) {
        this.realName = realName;
    }

    public void setIsEnable(final Integer isEnable) {
        this.isEnable = isEnable;
    }

    public void setRoleId(final Integer roleId) {
        this.roleId = roleId;
    }

    public void setDepartmentId(final Integer departmentId) {
        this.departmentId = departmentId;
    }

    public void setImg(final String img) {
        this.img = img;
    }

    @Override
    public String toString() {
        return "UserEntity(id=" + this.getId() + ", userName=" + this.getUserName() + ", password=" + this.getPassword() + ", realName=" + this.getRealName() + ", isEnable=" + this.getIsEnable() + ", roleId=" + this.getRoleId() + ", departmentId=" + this.getDepartmentId() + ", img=" + this.getImg() + ")";
    }
}
