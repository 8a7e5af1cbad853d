/*
 * Dagger members injector for AppTarget: create wraps a RepositoryStore provider, and
 * injectMembers sets the target's field from one provider get per injection. The field is
 * package-private, so this class has to sit in the same package.
 */
package com.galvoza.evderel.core.impl;

import com.galvoza.evderel.repository.impl.RepositoryStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the Dagger-injected RepositoryStore field on AppTarget from the provider.
 */
public final class AppTarget_MembersInjector implements MembersInjector<AppTarget> {
  private final Provider<RepositoryStore> repositoryStoreProvider;

  public AppTarget_MembersInjector(Provider<RepositoryStore> repositoryStoreProvider) {
    this.repositoryStoreProvider = repositoryStoreProvider;
  }

  public static MembersInjector<AppTarget> create(Provider<RepositoryStore> repositoryStoreProvider) {
    return new AppTarget_MembersInjector(repositoryStoreProvider);
  }

  @Override
  public void injectMembers(AppTarget instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repositoryStore = repositoryStoreProvider.get();
  }
}
