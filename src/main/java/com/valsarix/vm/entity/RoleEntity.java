/*
 * Maps one t_role row: a generated id, a role name and the rights list that RightsTool.testRights
 * searches.
 */
package com.valsarix.vm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The type Role entity. rights is a comma-separated list of rights ids.
 */
@Table(name = "t_role")
public class RoleEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Generated by the database on insert (IDENTITY).
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    @Column(name = "role_name")
    private String roleName;

    /**
     * Split on commas and trimmed, so "1, 5" holds 1 and 5; an id matches only as a whole entry,
     * so "12" does not hold 1, and an empty string holds none.
     */
    @Column(name = "rights")
    private String rights;

    public Integer getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRights() {
        return rights;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setRoleName(final String roleName) {
        this.roleName = roleName;
    }

    public void setRights(final String rights) {
        this.rights = rights;
    }

    @Override
    public String toString() {
        return "RoleEntity(id=" + this.getId() + ", roleName=" + this.getRoleName() + ", rights=" + this.getRights() + ")";
    }
}
