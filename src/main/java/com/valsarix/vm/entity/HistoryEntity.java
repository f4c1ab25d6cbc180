/*
 * Maps one t_history row, which ties a version label and its content text to a device by deviceId.
 * HistoryDao lists these rows or finds them by device name through a join on deviceId.
 */
package com.valsarix.vm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The type History entity: one version of a device.
 */
@Table(name = "t_history")
public class HistoryEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Generated by the database on insert (IDENTITY).
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    /**
     * Joined to t_device.id in HistoryDao.findByName; a row whose device is gone is not returned
     * by that search.
     */
    @Column(name = "device_id")
    private Integer deviceId;

    /**
     * A free string; nothing here parses or checks its format.
     */
    @Column(name = "version")
    private String version;

    @Column(name = "content")
    private String content;

    public Integer getId() {
        return id;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setDeviceId(final Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setVersion(final String version) {
        this.version = version;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "HistoryEntity(id=" + this.getId() + ", deviceId=" + this.getDeviceId() + ", version=" + this.getVersion() + ", content=" + this.getContent() + ")";
    }
}
