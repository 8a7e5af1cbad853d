/*
 * Dagger members injector for AppShellTarget: create wraps a RepositoryStore provider, and
 * injectMembers writes the provider's current value into the target's package-private field.
 * Whether targets share one store depends on the provider handed in, not on this class.
 */
package com.galvoza.evderel.core.impl;

import com.galvoza.evderel.repository.impl.RepositoryStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the Dagger-injected RepositoryStore field on AppShellTarget from the provider.
 */
public final class AppShellTarget_MembersInjector implements MembersInjector<AppShellTarget> {
  private final Provider<RepositoryStore> repositoryStoreProvider;

  public AppShellTarget_MembersInjector(Provider<RepositoryStore> repositoryStoreProvider) {
    this.repositoryStoreProvider = repositoryStoreProvider;
  }

  public static MembersInjector<AppShellTarget> create(Provider<RepositoryStore> repositoryStoreProvider) {
    return new AppShellTarget_MembersInjector(repositoryStoreProvider);
  }

  @Override
  public void injectMembers(AppShellTarget instance) {
    // Fails fast with a NullPointerException instead of silently skipping the injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repositoryStore = repositoryStoreProvider.get();
  }
}
