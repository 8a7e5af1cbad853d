package com.galvoza.evderel.core.impl;

import com.galvoza.evderel.repository.impl.RepositoryStore;

import javax.inject.Inject;

/**
 * Holds the app graph's RepositoryStore once AppComponent has injected it.
 */
public class AppTarget {

    @Inject
    RepositoryStore repositoryStore;
}
