package com.galvoza.evderel.repository;

import com.galvoza.evderel.repository.impl.RepositoryStore;

/**
 * Registers an app's Retrofit services in the store when the store is built.
 */
public interface IRepositoryStoreHelper {

    void setRepository(RepositoryStore store);
}
