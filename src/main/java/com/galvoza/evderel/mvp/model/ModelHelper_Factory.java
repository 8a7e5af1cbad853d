/*
 * Dagger factory for ModelHelper: each get takes a store from the provider and wraps it in a new
 * ModelHelper, so a helper is never reused between gets. Whether the wrapped store is shared
 * depends only on the provider.
 */
package com.galvoza.evderel.mvp.model;

import com.galvoza.evderel.repository.impl.RepositoryStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ModelHelper; a new helper over the provided store on each get.
 */
public final class ModelHelper_Factory implements Factory<ModelHelper> {
    private final Provider<RepositoryStore> repositoryStoreProvider;

    public ModelHelper_Factory(Provider<RepositoryStore> repositoryStoreProvider) {
        this.repositoryStoreProvider = repositoryStoreProvider;
    }

    @Override
    public ModelHelper get() {
        return new ModelHelper(repositoryStoreProvider.get());
    }

    public static Factory<ModelHelper> create(Provider<RepositoryStore> repositoryStoreProvider) {
        return new ModelHelper_Factory(repositoryStoreProvider);
    }
}
