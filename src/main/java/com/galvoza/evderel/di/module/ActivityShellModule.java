/*
 * Supplies the Activity passed to its constructor, with the binding marked by ActivityScope.
 */
package com.galvoza.evderel.di.module;

import android.app.Activity;

import com.galvoza.evderel.di.ActivityScope;

import dagger.Provides;

//shell宿主的module
@dagger.Module
public class ActivityShellModule {
    private Activity activity;

    public ActivityShellModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {
        return activity;
    }
}
