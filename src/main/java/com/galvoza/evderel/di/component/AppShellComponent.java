/*
 * A singleton component over the same two modules as AppComponent, but injecting an
 * AppShellTarget; each built component instance keeps its own OkHttpClient, Retrofit and
 * RepositoryStore singletons.
 */
package com.galvoza.evderel.di.component;

import com.galvoza.evderel.core.impl.AppShellTarget;
import com.galvoza.evderel.di.module.GlobalConfigModule;
import com.galvoza.evderel.di.module.HttpConfigModule;
import com.galvoza.evderel.repository.impl.RepositoryStore;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {HttpConfigModule.class,GlobalConfigModule.class})
public interface AppShellComponent {

    OkHttpClient okhttp();

    Retrofit retrofit();

    RepositoryStore repositoryStore();

    void inject(AppShellTarget appShellTarget);

}
