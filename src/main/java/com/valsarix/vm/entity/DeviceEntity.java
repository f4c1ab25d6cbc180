/*
 * Maps one t_device row. Besides the name, it carries the four columns that DeviceDao filters on:
 * deviceType, equipId, sysId and subSysId, each compared by equality in those queries.
 */
package com.valsarix.vm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The type Device entity: a part or a system of a piece of equipment.
 */
@Table(name = "t_device")
public class DeviceEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Generated by the database on insert (IDENTITY); t_history.device_id refers to it, as the
     * join in HistoryDao.findByName shows.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    /**
     * Matched with LIKE by DeviceDao.findByName and findByNameAndType, and by
     * HistoryDao.findByName through the join.
     */
    @Column(name = "name")
    private String name;

    /**
     * Narrows the findBy...AndType queries; a null value there matches no row, since = null is
     * never true.
     */
    @Column(name = "device_type")
    private Integer deviceType;

    @Column(name = "equip_id")
    private Integer equipId;

    @Column(name = "sys_id")
    private Integer sysId;

    /**
     * Only findBySubSys filters on it; no query pairs it with deviceType.
     */
    @Column(name = "sub_sys_id")
    private Integer subSysId;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public Integer getEquipId() {
        return equipId;
    }

    public Integer getSysId() {
        return sysId;
    }

    public Integer getSubSysId() {
        return subSysId;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setDeviceType(final Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setEquipId(final Integer equipId) {
        this.equipId = equipId;
    }

    public void setSysId(final Integer sysId) {
        this.sysId = sysId;
    }

    public void setSubSysId(final Integer subSysId) {
        this.subSysId = subSysId;
    }

    @Override
    public String toString() {
        return "DeviceEntity(id=" + this.getId() + ", name=" + this.getName() + ", deviceType=" + this.getDeviceType() + ", equipId=" + this.getEquipId() + ", sysId=" + this.getSysId() + ", subSysId=" + this.getSubSysId() + ")";
    }
}
