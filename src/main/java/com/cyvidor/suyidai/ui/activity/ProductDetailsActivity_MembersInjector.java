/*
 * Fills ProductDetailsActivity's presenter field from a Provider, either through injectMembers on
 * an instance or through the static injectPresenter helper.
 */
package com.cyvidor.suyidai.ui.activity;

import com.cyvidor.suyidai.ui.presenter.ProductDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
  private final Provider<ProductDetailsPresenter> presenterProvider;

  public ProductDetailsActivity_MembersInjector(Provider<ProductDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductDetailsActivity> create(Provider<ProductDetailsPresenter> presenterProvider) {
    return new ProductDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    // A null activity is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without the null check.
   */
  public static void injectPresenter(ProductDetailsActivity instance, Provider<ProductDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
