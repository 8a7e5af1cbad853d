/*
 * Fills HotFragment's @Inject presenter field with one get() from the Provider per injection. It
 * assigns the field directly, which works because the field is package-private and this class is
 * in the same package.
 */
package com.cyvidor.suyidai.ui.fragment;

import com.cyvidor.suyidai.ui.presenter.HotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotFragment_MembersInjector implements MembersInjector<HotFragment> {
  private final Provider<HotPresenter> presenterProvider;

  public HotFragment_MembersInjector(Provider<HotPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotFragment> create(Provider<HotPresenter> presenterProvider) {
    return new HotFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HotFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the same field without the null check.
   */
  public static void injectPresenter(HotFragment instance, Provider<HotPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
