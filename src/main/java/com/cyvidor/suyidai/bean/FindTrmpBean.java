package com.cyvidor.suyidai.bean;

/**
 * Answer of findTrumpetList; nothing in the app reads its fields, so none are declared.
 */
public class FindTrmpBean {
}
