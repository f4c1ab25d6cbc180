/*
 * Maps one t_log row describing a single API call: when it began and finished, who made it and
 * from where, which path and description it hit, its arguments and its outcome. The test reads
 * these rows back through /api/log/listpage, and LogDao.findByLog filters them by any mix of these
 * fields.
 */
package com.valsarix.vm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The type Log entity: one logged API call.
 */
@Table(name = "t_log")
public class LogEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Generated by the database on insert (IDENTITY).
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    /**
     * Kept as text rather than a date type, so findByLog matches it only by an identical string.
     */
    @Column(name = "begin_time")
    private String beginTime;

    @Column(name = "finish_time")
    private String finishTime;

    @Column(name = "user_ip")
    private String userIp;

    /**
     * The request path, such as /api/aircraft/add in the test.
     */
    @Column(name = "request_url")
    private String requestUrl;

    /**
     * In the test this equals the rights name registered for the path.
     */
    @Column(name = "request_description")
    private String requestDescription;

    /**
     * The request arguments as text; the test checks that the name of an added aircraft appears in
     * it.
     */
    @Column(name = "arguments")
    private String arguments;

    /**
     * Id and realName of the caller; in the test a call made with the admin token is logged with
     * userId 1 and realName admin.
     */
    @Column(name = "user_id")
    private Integer userId;

    @Column(name = "real_name")
    private String realName;

    /**
     * The test expects 0 after an add and 1 after an edit of id 0; nothing in this class limits
     * the value.
     */
    @Column(name = "exec_status")
    private Integer execStatus;

    public Integer getId() {
        return id;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getUserIp() {
        return userIp;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getRequestDescription() {
        return requestDescription;
    }

    public String getArguments() {
        return arguments;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public Integer getExecStatus() {
        return execStatus;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setBeginTime(final String beginTime) {
        this.beginTime = beginTime;
    }

    public void setFinishTime(final String finishTime) {
        this.finishTime = finishTime;
    }

    public void setUserIp(final String userIp) {
        this.userIp = userIp;
    }

    public void setRequestUrl(final String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setRequestDescription(final String requestDescription) {
        this.requestDescription = requestDescription;
    }

    public void setArguments(final String arguments) {
        this.arguments = arguments;
    }

    public void setUserId(final Integer userId) {
        this.userId = userId;
    }

    public void setRealName(final String realName) {
        this.realName = realName;
    }

    public void setExecStatus(final Integer execStatus) {
        this.execStatus = execStatus;
    }

    @Override
    public String toString() {
        return "LogEntity(id=" + this.getId() + ", beginTime=" + this.getBeginTime() + ", finishTime=" + this.getFinishTime() + ", userIp=" + this.getUserIp() + ", requestUrl=" + this.getRequestUrl() + ", requestDescription=" + this.getRequestDescription() + ", arguments=" + this.getArguments() + ", userId=" + this.getUserId() + ", realName=" + this.getRealName() + ", execStatus=" + this.getExecStatus() + ")";
    }
}
