/*
 * Dagger factory for Retrofit: each get asks the client provider for an OkHttpClient and passes it
 * to the module's provideRetrofit. The client provider's scope therefore decides whether Retrofit
 * instances share one client and its connection pool.
 */
package com.galvoza.evderel.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit from HttpConfigModule, pulling the client from the provider on each get.
 */
public final class HttpConfigModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final HttpConfigModule module;

    private final Provider<OkHttpClient> clientProvider;

    public HttpConfigModule_ProvideRetrofitFactory(
            HttpConfigModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // The client is fetched first, so if that provider throws, provideRetrofit is never
        // called. A null Retrofit ends in a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideRetrofit(clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(
            HttpConfigModule module, Provider<OkHttpClient> clientProvider) {
        return new HttpConfigModule_ProvideRetrofitFactory(module, clientProvider);
    }
}
