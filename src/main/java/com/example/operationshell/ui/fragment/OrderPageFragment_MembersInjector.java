/*
 * Assigns OrderPageFragment's presenter field from a stored Provider. injectMembers throws
 * NullPointerException for a null fragment and otherwise calls get once. The static
 * injectPresenter does the same assignment without the null check, and create only wraps the
 * constructor. The fragment needs this done before its view-taking initView, which calls
 * attachView on the presenter.
 */
package com.example.operationshell.ui.fragment;

import com.example.operationshell.present.OrderPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPageFragment_MembersInjector implements MembersInjector<OrderPageFragment> {
  private final Provider<OrderPagePresenter> presenterProvider;

  public OrderPageFragment_MembersInjector(Provider<OrderPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderPageFragment> create(
      Provider<OrderPagePresenter> presenterProvider) {
    return new OrderPageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();

  }

  public static void injectPresenter(OrderPageFragment instance,
      Provider<OrderPagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
