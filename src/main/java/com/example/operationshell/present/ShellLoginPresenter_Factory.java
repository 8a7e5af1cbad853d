/*
 * Dagger factory that builds a new ShellLoginPresenter on every get call. It gets a ModelHelper
 * from the provider, constructs the presenter, then runs the members injector over it. The static
 * create method just stores both dependencies in a new factory.
 */
package com.example.operationshell.present;

import com.galvoza.evderel.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShellLoginPresenter_Factory implements Factory<ShellLoginPresenter> {
  private final MembersInjector<ShellLoginPresenter> shellLoginPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public ShellLoginPresenter_Factory(
      MembersInjector<ShellLoginPresenter> shellLoginPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.shellLoginPresenterMembersInjector = shellLoginPresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public ShellLoginPresenter get() {
    // Injection happens in two steps, constructor first and members second, so injected fields are
    // available only after construction.
    return MembersInjectors.injectMembers(
        shellLoginPresenterMembersInjector, new ShellLoginPresenter(modelHelperProvider.get()));
  }

  public static Factory<ShellLoginPresenter> create(
      MembersInjector<ShellLoginPresenter> shellLoginPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new ShellLoginPresenter_Factory(shellLoginPresenterMembersInjector, modelHelperProvider);
  }
}
