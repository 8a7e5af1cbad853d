/*
 * Fills the presenter field of a ShellApplyActivity from a Provider, calling get() again on every
 * injection. create is the factory for this injector, and injectPresenter performs the same
 * assignment statically.
 */
package com.example.operationshell.ui;

import com.example.operationshell.present.ShellApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShellApplyActivity_MembersInjector implements MembersInjector<ShellApplyActivity> {
  private final Provider<ShellApplyPresenter> presenterProvider;

  public ShellApplyActivity_MembersInjector(Provider<ShellApplyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShellApplyActivity> create(
      Provider<ShellApplyPresenter> presenterProvider) {
    return new ShellApplyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShellApplyActivity instance) {
    // A null target fails immediately with an explicit message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check on instance.
   */
  public static void injectPresenter(
      ShellApplyActivity instance, Provider<ShellApplyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
