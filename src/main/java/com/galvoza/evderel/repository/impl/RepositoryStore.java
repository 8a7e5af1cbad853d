package com.galvoza.evderel.repository.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * The Retrofit services of one graph, created once from its Retrofit and looked up by interface.
 */
public class RepositoryStore {

    private final Retrofit retrofit;
    private final Map<Class, Object> services = new HashMap<>();

    public RepositoryStore(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public void addRetrofitService(List<Class> classes) {
        for (Class cls : classes) {
            services.put(cls, retrofit.create(cls));
        }
    }

    @SuppressWarnings("unchecked")
    public <S> S getService(Class<S> cls) {
        return (S) services.get(cls);
    }
}
