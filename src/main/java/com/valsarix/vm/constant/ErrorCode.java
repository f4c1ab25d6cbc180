/*
 * Response codes with Chinese messages, numbered 0 to 16 in declaration order.
 */
package com.valsarix.vm.constant;

import java.io.Serializable;

public enum ErrorCode implements Serializable {
    RET_SUCCESS(0, "成功"),
    RET_ACCOUNT_ERROR(1, "账户错误"),
    RET_PASSWORD_ERROR(2, "密码错误"),
    RET_API_ERROR(3, "API错误"),
    RET_PARAMETER_ERROR(4, "参数错误"),
    RET_NOT_FOUND(5, "未发现指定项目"),
    RET_ACCOUNT_EXISTS(6, "用户已存在"),
    RET_PERMISSION_DENIED(7, "越权"),
    RET_DATA_CHECKING(8, "有正在进行的数据完整性检查"),
    RET_ACCOUNT_NOT_ENABLE(9, "用户未启用"),
    RET_ACCOUNT_ERROR_TOKEN(10, "无效token，请重新登录"),
    RET_ACCOUNT_ERROR_NO_USER(11, "用户不存在，请重新登录!"),
    RET_ACCOUNT_ERROR_TOKEN_EXPERIED(12, "过期token，请重新登录"),
    RET_ACCOUNT_ERROR_IP_ERROR(13, "IP地址变化，请重新登录!"),
    RET_NO_LOGIN(14, "未登录"),
    RET_REDIS_ERROR(15, "reid无法连接!"),
    RET_RELOGIN(16, "用户变化，请重登陆!");


    /**
     * GlobalLog compares this against Result.getStatus(); only RET_SUCCESS's 0 counts as success
     * there, and every other code logs status 1.
     */
    public int code;

    public String msg;

    ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
