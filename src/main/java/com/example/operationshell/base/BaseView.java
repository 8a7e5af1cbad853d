/*
 * Contract for showing a text message; BaseActivity fulfils it with a long toast.
 */
package com.example.operationshell.base;

public interface BaseView {
    void showToastMsg(String msg);
}
