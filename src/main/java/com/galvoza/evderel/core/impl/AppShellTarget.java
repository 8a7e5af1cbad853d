package com.galvoza.evderel.core.impl;

import com.galvoza.evderel.repository.impl.RepositoryStore;

import javax.inject.Inject;

/**
 * Holds the shell graph's RepositoryStore once AppShellComponent has injected it.
 */
public class AppShellTarget {

    @Inject
    RepositoryStore repositoryStore;
}
