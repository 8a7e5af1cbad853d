/*
 * Puts a WebPresenter into WebViewActivity's injected presenter field. The instance method rejects
 * a null activity, while the static helper assigns directly; both take a new value from the
 * provider on each call.
 */
package com.cyvidor.suyidai.ui.activity;

import com.cyvidor.suyidai.ui.presenter.WebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WebPresenter> presenterProvider;

  public WebViewActivity_MembersInjector(Provider<WebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<WebPresenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whatever the provider returns is assigned as it is, so it decides whether activities share
    // one presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WebViewActivity instance,
      Provider<WebPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
