package com.galvoza.evderel.core;

/**
 * A screen of the shell UI that the application injects from the given shell component before its
 * own code runs.
 */
public interface HasShellDaggerInject<C> {

    void inject(C component);
}
