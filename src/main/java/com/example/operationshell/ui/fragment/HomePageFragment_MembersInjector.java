/*
 * Assigns HomePageFragment's presenter field from a stored Provider. injectMembers throws
 * NullPointerException for a null fragment and otherwise calls get once. The static
 * injectPresenter does the same assignment without the null check, and create only wraps the
 * constructor. The fragment needs this done before its initData, which calls attachView on the
 * presenter.
 */
package com.example.operationshell.ui.fragment;

import com.example.operationshell.present.HomePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<HomePagePresenter> presenterProvider;

  public HomePageFragment_MembersInjector(Provider<HomePagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomePageFragment> create(
      Provider<HomePagePresenter> presenterProvider) {
    return new HomePageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();

  }

  public static void injectPresenter(HomePageFragment instance,
      Provider<HomePagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
