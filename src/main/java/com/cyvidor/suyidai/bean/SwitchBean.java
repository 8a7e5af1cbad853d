package com.cyvidor.suyidai.bean;

/**
 * Answer of findIosPutaway; nothing in the app reads its fields, so none are declared.
 */
public class SwitchBean {
}
