/*
 * Fills MarketFragment's @Inject presenter field with one get() from the Provider per injection.
 * It assigns the package-private field directly, which works because this class is in the same
 * package.
 */
package com.cyvidor.suyidai.ui.fragment;

import com.cyvidor.suyidai.ui.presenter.HotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketFragment_MembersInjector implements MembersInjector<MarketFragment> {
  private final Provider<HotPresenter> presenterProvider;

  public MarketFragment_MembersInjector(Provider<HotPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MarketFragment> create(Provider<HotPresenter> presenterProvider) {
    return new MarketFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarketFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of being skipped silently.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the presenter field from the Provider without checking the fragment
   * for null.
   */
  public static void injectPresenter(MarketFragment instance,
      Provider<HotPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
