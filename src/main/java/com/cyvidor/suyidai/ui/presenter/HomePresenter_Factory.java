/*
 * Dagger factory for HomePresenter: each get() pulls a ModelHelper from the provider, constructs a
 * new presenter with it and passes that instance through the members injector. The static create
 * method wraps the two dependencies in a new factory without building a presenter yet.
 */
package com.cyvidor.suyidai.ui.presenter;

import com.galvoza.evderel.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    private final MembersInjector<HomePresenter> homePresenterMembersInjector;
    private final Provider<ModelHelper> modelHelperProvider;

    public HomePresenter_Factory(MembersInjector<HomePresenter> homePresenterMembersInjector, Provider<ModelHelper> modelHelperProvider) {
        this.homePresenterMembersInjector = homePresenterMembersInjector;
        this.modelHelperProvider = modelHelperProvider;
    }

    @Override
    public HomePresenter get() {
        // A fresh presenter is returned on every call, and the factory keeps no instance.
        return MembersInjectors.injectMembers(homePresenterMembersInjector, new HomePresenter(modelHelperProvider.get()));
    }

    public static Factory<HomePresenter> create(MembersInjector<HomePresenter> homePresenterMembersInjector, Provider<ModelHelper> modelHelperProvider) {
        return new HomePresenter_Factory(homePresenterMembersInjector, modelHelperProvider);
    }
}
