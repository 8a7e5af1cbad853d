/*
 * Sets up dependency injection when the process starts. onCreate builds two Dagger application
 * graphs, one for the loan side and one for the shell side. Each graph has its own API host, which
 * the system property api.host can override. It then registers one lifecycle listener that passes
 * every created activity, and every fragment attached inside a FragmentActivity, to inject. inject
 * picks the graph by the interface the screen implements. The static fields are process-wide:
 * instance is set first in onCreate, so getInstance returns null before that, and isShell keeps 0
 * until AdActivity writes the server's value.
 */
package com.cyvidor.suyidai;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cyvidor.suyidai.common.ActivityComponent;
import com.cyvidor.suyidai.common.DaggerActivityComponent;
import com.cyvidor.suyidai.net.Api;
import com.cyvidor.suyidai.net.AutoInjectShellRepository;
import com.cyvidor.suyidai.utils.SharedUtil;
import com.example.operationshell.common.ActivityShellComponent;
import com.example.operationshell.common.DaggerActivityShellComponent;
import com.galvoza.evderel.core.HasDaggerInject;
import com.galvoza.evderel.core.HasShellDaggerInject;
import com.galvoza.evderel.core.impl.AppShellTarget;
import com.galvoza.evderel.core.impl.AppTarget;
import com.galvoza.evderel.di.component.AppComponent;
import com.galvoza.evderel.di.component.AppShellComponent;
import com.galvoza.evderel.di.component.DaggerAppComponent;
import com.galvoza.evderel.di.component.DaggerAppShellComponent;
import com.galvoza.evderel.di.module.GlobalConfigModule;
import com.galvoza.evderel.di.module.HttpConfigModule;

/**
 * Builds the app and shell graphs and injects every screen, activity or fragment, before its own
 * code runs.
 */
public class App extends Application {

    /**
     * The server's shell switch: 0 shows the loan app, anything else the shell UI.
     */
    public static int isShell = 0;

    /**
     * Assigned as the first step of onCreate; the preference getters below are reached through it
     * by other screens, so it must not be read before the application is created.
     */
    private static App instance;

    /**
     * AdActivity sends this one value as both the agency id and the channel of the start options
     * request.
     */
    private static final String CHANNEL = "official";

    /**
     * Parent of each ActivityComponent built in inject; assigned once in onCreate and read on
     * every screen creation afterwards.
     */
    private AppComponent appComponent;
    /**
     * Parent of each ActivityShellComponent built in inject; assigned once in onCreate.
     */
    private AppShellComponent appShellComponent;
    /**
     * Targets that each graph injects once in onCreate, held for the life of the application.
     */
    private final AppTarget appTarget = new AppTarget();
    private final AppShellTarget appShellTarget = new AppShellTarget();

    public static App getInstance() {
        return instance;
    }

    /**
     * Both graphs must exist before the callbacks are registered, because inject reads
     * appComponent and appShellComponent for every screen.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // When api.host is set as a system property it replaces the loan side's Api.HOST; each
        // graph gets its own GlobalConfigModule with a new AutoInjectShellRepository.
        appComponent = DaggerAppComponent.builder()
                .httpConfigModule(new HttpConfigModule(System.getProperty("api.host", Api.HOST)))
                .globalConfigModule(new GlobalConfigModule(new AutoInjectShellRepository()))
                .build();
        appComponent.inject(appTarget);
        // The shell graph defaults to the shell's own Api.HOST, but the same api.host property
        // overrides it too, so setting it points both graphs at one host.
        appShellComponent = DaggerAppShellComponent.builder()
                .httpConfigModule(new HttpConfigModule(System.getProperty("api.host", com.example.operationshell.net.Api.HOST)))
                .globalConfigModule(new GlobalConfigModule(new AutoInjectShellRepository()))
                .build();
        appShellComponent.inject(appShellTarget);
        registerActivityLifecycleCallbacks(new ScreenInjector());
    }

    /**
     * Empty until AdActivity has saved the putaway value from a start options answer.
     */
    public String getPutaway() {
        return SharedUtil.getString(this, "putaway", "");
    }

    /**
     * Empty means no user is logged in; AdActivity tests exactly this to choose between the login
     * screen and the target screen.
     */
    public String getStoredUserId() {
        return SharedUtil.getString(this, "user_id", "");
    }

    public String getChannel() {
        return CHANNEL;
    }

    /**
     * A screen implementing HasDaggerInject gets a fresh ActivityComponent built on the app graph.
     * Otherwise, one implementing HasShellDaggerInject gets a fresh shell component. Any other
     * screen is left alone. The casts are unchecked because the generic argument is erased at
     * runtime.
     */
    @SuppressWarnings("unchecked")
    private void inject(Object screen) {
        if (screen instanceof HasDaggerInject) {
            ((HasDaggerInject<ActivityComponent>) screen).inject(
                    DaggerActivityComponent.builder().appComponent(appComponent).build());
        } else if (screen instanceof HasShellDaggerInject) {
            ((HasShellDaggerInject<ActivityShellComponent>) screen).inject(
                    DaggerActivityShellComponent.builder().appShellComponent(appShellComponent).build());
        }
    }

    /**
     * onActivityCreated runs inside Activity.onCreate, so before a screen's initView; fragments
     * are injected when attached, before their views are made.
     */
    private class ScreenInjector extends FragmentManager.FragmentLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            inject(activity);
            // Registered with recursive set to true, so fragments in child fragment managers are
            // injected too; each created FragmentActivity registers this listener on its own
            // manager.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
            }
        }

        @Override
        public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            // Runs on every attach, so a fragment detached and attached again is injected again
            // with a new component.
            inject(f);
        }

        /**
         * This and the remaining activity callbacks are required by ActivityLifecycleCallbacks and
         * do nothing.
         */
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
