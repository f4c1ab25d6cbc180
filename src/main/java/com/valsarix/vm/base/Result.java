/*
 * Builds the status, message and data triple that every API call answers with. The static
 * factories are the usual way in: success takes the code and message of RET_SUCCESS, fail takes
 * FAIL or the code and message of an ErrorCode, and result picks between the two by a flag.
 */
package com.valsarix.vm.base;

import com.valsarix.vm.constant.ErrorCode;

import java.io.Serializable;

/**
 * The body of every answer: status 0 is success, any other status a failure.
 */
public class Result<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Status of failures that carry no ErrorCode.
     */
    private static final int FAIL = -1;

    private int status;

    private String msg;

    private T data;

    public Result(final int status, final String msg, final T data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public Result(final ErrorCode errorCode) {
        this(errorCode.code, errorCode.msg, null);
    }

    public static <T> Result<T> success() {
        return success(null);
    }

    public static <T> Result<T> success(final T data) {
        return new Result<>(ErrorCode.RET_SUCCESS.code, ErrorCode.RET_SUCCESS.msg, data);
    }

    public static <T> Result<T> fail() {
        return new Result<>(FAIL, "失败", null);
    }

    public static <T> Result<T> fail(final ErrorCode errorCode) {
        return new Result<>(errorCode);
    }

    public static <T> Result<T> result(final boolean flag, final String msg, final T data) {
        // A false flag keeps the caller's message but drops the data: result(false, "x", d) gives
        // status -1, msg "x" and data null.
        return flag ? success(data) : new Result<>(FAIL, msg, null);
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
