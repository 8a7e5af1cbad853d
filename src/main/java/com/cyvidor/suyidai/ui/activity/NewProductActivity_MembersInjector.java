/*
 * Sets the presenter field of a NewProductActivity from a HotPresenter provider, either through an
 * injector made by create() or through the static injectPresenter. Both paths call get() once per
 * activity, so whether activities share a presenter depends on the provider.
 */
package com.cyvidor.suyidai.ui.activity;

import com.cyvidor.suyidai.ui.presenter.HotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProductActivity_MembersInjector implements MembersInjector<NewProductActivity> {
  private final Provider<HotPresenter> presenterProvider;

  public NewProductActivity_MembersInjector(Provider<HotPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewProductActivity> create(Provider<HotPresenter> presenterProvider) {
    return new NewProductActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewProductActivity instance) {
    // A null activity is rejected with a NullPointerException; injectPresenter does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NewProductActivity instance, Provider<HotPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
