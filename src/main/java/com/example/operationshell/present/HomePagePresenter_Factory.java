/*
 * Dagger factory that returns a new HomePagePresenter from each get call, with nothing cached. It
 * builds the presenter with a ModelHelper taken from the provider at that moment. It then runs the
 * members injector over the presenter before handing it out. create only wraps the two
 * dependencies.
 */
package com.example.operationshell.present;

import com.galvoza.evderel.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  private final MembersInjector<HomePagePresenter> homePagePresenterMembersInjector;

  private final Provider<ModelHelper> modelHelperProvider;

  public HomePagePresenter_Factory(
      MembersInjector<HomePagePresenter> homePagePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    this.homePagePresenterMembersInjector = homePagePresenterMembersInjector;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public HomePagePresenter get() {
    // The constructor runs first and member injection second, so injected fields are set only
    // after the constructor returns.
    return MembersInjectors.injectMembers(
        homePagePresenterMembersInjector, new HomePagePresenter(modelHelperProvider.get()));
  }

  public static Factory<HomePagePresenter> create(
      MembersInjector<HomePagePresenter> homePagePresenterMembersInjector,
      Provider<ModelHelper> modelHelperProvider) {
    return new HomePagePresenter_Factory(homePagePresenterMembersInjector, modelHelperProvider);
  }
}
