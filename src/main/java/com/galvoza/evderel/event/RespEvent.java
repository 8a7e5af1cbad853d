package com.galvoza.evderel.event;

import com.galvoza.evderel.util.ApiException;

/**
 * The outcome of one request: the unwrapped data, or the error.
 */
public interface RespEvent<T> {

    void isOk(T t);

    void isError(ApiException e);
}
