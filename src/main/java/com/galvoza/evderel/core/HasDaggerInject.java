package com.galvoza.evderel.core;

/**
 * A screen of the app that the application injects from the given component before its own code
 * runs.
 */
public interface HasDaggerInject<C> {

    void inject(C component);
}
