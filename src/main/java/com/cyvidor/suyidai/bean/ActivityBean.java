package com.cyvidor.suyidai.bean;

/**
 * Answer of findHomeActiveUrl; nothing in the app reads its fields, so none are declared.
 */
public class ActivityBean {
}
