package com.cyvidor.suyidai.bean;

/**
 * Answer of getHost; nothing in the app reads its fields, so none are declared.
 */
public class HostBean {
}
