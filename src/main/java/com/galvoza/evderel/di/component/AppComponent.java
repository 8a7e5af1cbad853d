/*
 * A singleton component over HttpConfigModule and GlobalConfigModule that exposes the shared
 * OkHttpClient, Retrofit and RepositoryStore and injects an AppTarget, with DaggerAppComponent as
 * its implementation.
 */
package com.galvoza.evderel.di.component;

import com.galvoza.evderel.core.impl.AppTarget;
import com.galvoza.evderel.di.module.GlobalConfigModule;
import com.galvoza.evderel.di.module.HttpConfigModule;
import com.galvoza.evderel.repository.impl.RepositoryStore;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {HttpConfigModule.class,GlobalConfigModule.class})
public interface AppComponent {

    OkHttpClient okhttp();

    Retrofit retrofit();

    RepositoryStore repositoryStore();

    void inject(AppTarget appTarget);

}
