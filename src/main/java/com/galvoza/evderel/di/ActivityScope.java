/*
 * Declares a runtime-retained Dagger scope annotation, which ActivityShellModule puts on its
 * Activity binding.
 */
package com.galvoza.evderel.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
