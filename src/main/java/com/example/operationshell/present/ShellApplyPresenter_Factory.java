/*
 * Dagger factory that creates a new ShellApplyPresenter on each get call. It uses a ModelHelper
 * from the provider, then applies the members injector before returning the presenter. create
 * wraps the two dependencies without touching them.
 */
package com.example.operationshell.present;

import com.galvoza.evderel.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShellApplyPresenter_Factory implements Factory<ShellApplyPresenter> {
  private final MembersInjector<ShellApplyPresenter> shellApplyPresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public ShellApplyPresenter_Factory(
      MembersInjector<ShellApplyPresenter> shellApplyPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.shellApplyPresenterMembersInjector = shellApplyPresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public ShellApplyPresenter get() {
    // The constructor runs before member injection, so fields injected into the presenter are set
    // only after construction.
    return MembersInjectors.injectMembers(
        shellApplyPresenterMembersInjector, new ShellApplyPresenter(modelHelperProvider.get()));
  }

  public static Factory<ShellApplyPresenter> create(
      MembersInjector<ShellApplyPresenter> shellApplyPresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new ShellApplyPresenter_Factory(shellApplyPresenterMembersInjector, modelHelperProvider);
  }
}
