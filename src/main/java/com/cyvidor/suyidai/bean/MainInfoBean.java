package com.cyvidor.suyidai.bean;

/**
 * Answer of findHomeAvigation; nothing in the app reads its fields, so none are declared.
 */
public class MainInfoBean {
}
