/*
 * Stand-in for the maker's shared library type com.entity.response.Result, which no registry serves.
 * Written from its callers here: the Dubbo answer, either a success carrying data or a failure carrying a message.
 */
package com.entity.response;

import java.io.Serializable;

public class Result<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;
    private String message;
    private T data;

    public static <T> Result<T> newSuccess(T data) {
        Result<T> result = new Result<>();
        result.success = true;
        result.data = data;
        return result;
    }

    public static <T> Result<T> newFailure(String message) {
        Result<T> result = new Result<>();
        result.message = message;
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
