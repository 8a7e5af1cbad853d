/*
 * Dagger module that builds the RepositoryStore from the graph's Retrofit and hands it to the
 * helper given at construction, which registers the service interfaces.
 */
package com.galvoza.evderel.di.module;

import com.galvoza.evderel.repository.IRepositoryStoreHelper;
import com.galvoza.evderel.repository.impl.RepositoryStore;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Builds the graph's RepositoryStore and lets the app's helper register its services in it.
 */
@dagger.Module
public class GlobalConfigModule {
    private final IRepositoryStoreHelper repositoryStoreHelper;

    public GlobalConfigModule(IRepositoryStoreHelper repositoryStoreHelper) {
        this.repositoryStoreHelper = repositoryStoreHelper;
    }

    @Singleton
    @Provides
    RepositoryStore provideRepositoryStore(Retrofit retrofit) {
        RepositoryStore store = new RepositoryStore(retrofit);
        // Registration runs before the store is returned, so any consumer injected with it can
        // look services up at once.
        repositoryStoreHelper.setRepository(store);
        return store;
    }
}
