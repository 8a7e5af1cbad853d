package com.galvoza.evderel.mvp.view;

/**
 * A view that shows a paged list of T.
 */
public interface AbsListView<T> {
}
