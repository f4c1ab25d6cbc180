/*
 * Maps one t_aircraft row, its id and name, for the generic mapper and the queries of AircraftDao.
 */
package com.valsarix.vm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The type Aircraft entity: an aircraft type.
 */
@Table(name = "t_aircraft")
public class AircraftEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY leaves the id to the database, which generates it on insert, so a new aircraft is
     * built with a null id.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    /**
     * The column that AircraftDao.findByName matches with LIKE.
     */
    @Column(name = "name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AircraftEntity(id=" + this.getId() + ", name=" + this.getName() + ")";
    }
}
