/*
 * Dagger factory that builds a new OrderPagePresenter on every get call. It passes in a
 * ModelHelper taken from the provider, then runs the members injector over the new object. create
 * does nothing but store the two dependencies in a new factory instance.
 */
package com.example.operationshell.present;

import com.galvoza.evderel.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPagePresenter_Factory implements Factory<OrderPagePresenter> {
  private final MembersInjector<OrderPagePresenter> orderPagePresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public OrderPagePresenter_Factory(
      MembersInjector<OrderPagePresenter> orderPagePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.orderPagePresenterMembersInjector = orderPagePresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public OrderPagePresenter get() {
    // Member injection runs after the constructor, so any injected fields are filled in only once
    // the constructor has finished.
    return MembersInjectors.injectMembers(
        orderPagePresenterMembersInjector, new OrderPagePresenter(modelHelperProvider.get()));
  }

  public static Factory<OrderPagePresenter> create(
      MembersInjector<OrderPagePresenter> orderPagePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new OrderPagePresenter_Factory(orderPagePresenterMembersInjector, modelHelperProvider);
  }
}
