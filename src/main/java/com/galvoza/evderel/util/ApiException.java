package com.galvoza.evderel.util;

/**
 * A failed request: the server's message for a failure code, or a readable reason when the
 * request could not be made.
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
