/*
 * Builds a RepositoryStore by fetching a Retrofit from its provider and handing it to
 * GlobalConfigModule.provideRepositoryStore. Components obtain it through create(), while
 * proxyProvideRepositoryStore calls the module directly with a ready Retrofit.
 */
package com.galvoza.evderel.di.module;

import com.galvoza.evderel.repository.impl.RepositoryStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GlobalConfigModule_ProvideRepositoryStoreFactory
        implements Factory<RepositoryStore> {
    private final GlobalConfigModule module;

    private final Provider<Retrofit> retrofitProvider;

    public GlobalConfigModule_ProvideRepositoryStoreFactory(
            GlobalConfigModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RepositoryStore get() {
        // A null from the module throws NullPointerException with this message. Each get() fetches
        // Retrofit and calls the module again, so reuse comes only from the DoubleCheck wrapper
        // the components add.
        return Preconditions.checkNotNull(
                module.provideRepositoryStore(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RepositoryStore> create(
            GlobalConfigModule module, Provider<Retrofit> retrofitProvider) {
        return new GlobalConfigModule_ProvideRepositoryStoreFactory(module, retrofitProvider);
    }

    public static RepositoryStore proxyProvideRepositoryStore(
            GlobalConfigModule instance, Retrofit retrofit) {
        // Unlike get(), this path applies no null check to the module's result.
        return instance.provideRepositoryStore(retrofit);
    }
}
