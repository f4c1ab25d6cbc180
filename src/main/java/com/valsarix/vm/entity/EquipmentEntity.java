/*
 * Maps one t_equipment row: a generated id and the num column.
 */
package com.valsarix.vm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The type Equipment entity: a piece of equipment, known by its number.
 */
@Table(name = "t_equipment")
public class EquipmentEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Assigned by the database on insert (IDENTITY), so new objects leave it null.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    /**
     * The text that EquipmentDao.findByName searches with LIKE, since this entity has no name
     * field.
     */
    @Column(name = "num")
    private String num;

    public Integer getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setNum(final String num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "EquipmentEntity(id=" + this.getId() + ", num=" + this.getNum() + ")";
    }
}
