/*
 * Dagger members injector for AdActivity. create wraps a provider, and injectMembers writes a
 * presenter from it into the package-private presenter field, throwing NullPointerException for a
 * null activity.
 */
package com.cyvidor.suyidai.ui.activity;

import com.cyvidor.suyidai.ui.presenter.WelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the Dagger-injected presenter field on AdActivity from the provider.
 */
public final class AdActivity_MembersInjector implements MembersInjector<AdActivity> {
  private final Provider<WelcomePresenter> presenterProvider;

  public AdActivity_MembersInjector(Provider<WelcomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdActivity> create(
      Provider<WelcomePresenter> presenterProvider) {
    return new AdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection; whether that gives a new presenter depends on the provider.
    instance.presenter = presenterProvider.get();
  }
}
