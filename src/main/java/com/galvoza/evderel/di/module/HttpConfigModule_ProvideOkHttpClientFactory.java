/*
 * Dagger factory that calls the module's provideOkHttpClient on every get, so each call builds a
 * new client unless the component wraps this factory in a scoped provider.
 */
package com.galvoza.evderel.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from HttpConfigModule on each get.
 */
public final class HttpConfigModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final HttpConfigModule module;

    public HttpConfigModule_ProvideOkHttpClientFactory(HttpConfigModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        // A null from the module becomes a NullPointerException with this message instead of
        // reaching the injection sites.
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(HttpConfigModule module) {
        return new HttpConfigModule_ProvideOkHttpClientFactory(module);
    }
}
