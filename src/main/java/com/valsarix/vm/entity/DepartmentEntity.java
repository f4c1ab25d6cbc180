/*
 * Maps one t_department row, each column by @Column to its snake_case name; the parentId column
 * links each department to the one above it, and DepartmentDao.listSub follows that link one level
 * at a time.
 */
package com.valsarix.vm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The type Department entity.
 */
@Table(name = "t_department")
public class DepartmentEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The database generates the id on insert (IDENTITY), so new rows are built with it null.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    /**
     * Matched with LIKE by DepartmentDao.findByName.
     */
    @Column(name = "department_name")
    private String departmentName;

    /**
     * Id of the parent row; listSub(id) returns the departments whose parentId equals id.
     */
    @Column(name = "parent_id")
    private Integer parentId;

    @Column(name = "department_type")
    private Integer departmentType;

    public Integer getId() {
        return id;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public Integer getParentId() {
        return parentId;
    }

    public Integer getDepartmentType() {
        return departmentType;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setDepartmentName(final String departmentName) {
        this.departmentName = departmentName;
    }

    public void setParentId(final Integer parentId) {
        this.parentId = parentId;
    }

    public void setDepartmentType(final Integer departmentType) {
        this.departmentType = departmentType;
    }

    @Override
    public String toString() {
        return "DepartmentEntity(id=" + this.getId() + ", departmentName=" + this.getDepartmentName() + ", parentId=" + this.getParentId() + ", departmentType=" + this.getDepartmentType() + ")";
    }
}
