/*
 * Carries the fields that a login returns to the client; a plain value holder with no table
 * mapping.
 */
package com.valsarix.vm.entity;

import java.io.Serializable;

/**
 * What a login answers: the user and its token.
 */
public class LoginVO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The id of the user, which the test finds again as the first audience of token.
     */
    private Integer id;

    private String realName;

    private String userName;

    private Integer role;

    /**
     * A token from TokenTool.getToken whose first audience is the user id; clients send it back in
     * the token header.
     */
    private String token;

    public Integer getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getRole() {
        return role;
    }

    public String getToken() {
        return token;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setRealName(final String realName) {
        this.realName = realName;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setRole(final Integer role) {
        this.role = role;
    }

    public void setToken(final String token) {
        this.token = token;
    }
}
