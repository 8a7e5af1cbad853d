/*
 * A view that presenters can ask to show a short text message.
 */
package com.galvoza.evderel.mvp;

public interface BaseView {

    void showToastMsg(String msg);
}
