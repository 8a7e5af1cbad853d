package com.galvoza.evderel.event;

/**
 * Answers a view with a value: the data of a request, or its ApiException.
 */
public interface ViewEvent<V, T> {

    void call(V view, T value);
}
