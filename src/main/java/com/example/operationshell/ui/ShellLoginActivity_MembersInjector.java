/*
 * Fills a ShellLoginActivity's presenter field from a Provider that is stored when the injector is
 * built. injectMembers throws NullPointerException for a null activity, and otherwise calls get
 * once and assigns the result. The static injectPresenter does the same assignment without the
 * null check, and create only wraps the constructor. Each injection asks the provider again, so
 * whether activities share one presenter depends on that provider.
 */
package com.example.operationshell.ui;

import com.example.operationshell.present.ShellLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShellLoginActivity_MembersInjector implements MembersInjector<ShellLoginActivity> {
  private final Provider<ShellLoginPresenter> presenterProvider;

  public ShellLoginActivity_MembersInjector(Provider<ShellLoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShellLoginActivity> create(
      Provider<ShellLoginPresenter> presenterProvider) {
    return new ShellLoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShellLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();

  }

  public static void injectPresenter(ShellLoginActivity instance,
      Provider<ShellLoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
