package com.galvoza.evderel.event;

/**
 * Answers a list view with a page of data.
 */
public interface ListViewEvent<T> {
}
