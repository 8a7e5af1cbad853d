/*
 * Dagger module supplying the OkHttpClient and the Retrofit of one component, the Retrofit built
 * on that client with the given base URL, Gson for bodies and RxJava 2 adapters so service methods
 * can return Flowable.
 */
package com.galvoza.evderel.di.module;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client and the Retrofit of one graph, aimed at the given host.
 */
@dagger.Module
public class HttpConfigModule {
    private final String baseUrl;

    /**
     * Retrofit's builder rejects a base URL whose path does not end in a slash, so a value with a
     * path must end with one.
     */
    public HttpConfigModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        // Connect and read each give up after 15 seconds; a timeout reaches the subscriber as an
        // IOException.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
