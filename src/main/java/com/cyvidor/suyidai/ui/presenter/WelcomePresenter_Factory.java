/*
 * Dagger factory for WelcomePresenter. Each get() pulls a ModelHelper from the provider and calls
 * the package-private constructor, which it can reach because it sits in the same package. It then
 * passes the new presenter through the members injector.
 */
package com.cyvidor.suyidai.ui.presenter;

import com.galvoza.evderel.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
    private final MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;
    private final Provider<ModelHelper> modelHelperProvider;

    public WelcomePresenter_Factory(
            MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
            Provider<ModelHelper> modelHelperProvider) {
        this.welcomePresenterMembersInjector = welcomePresenterMembersInjector;
        this.modelHelperProvider = modelHelperProvider;
    }

    @Override
    public WelcomePresenter get() {
        return MembersInjectors.injectMembers(
                welcomePresenterMembersInjector, new WelcomePresenter(modelHelperProvider.get()));
    }

    /**
     * Stores the injector and provider in a new factory; no presenter is created and neither
     * dependency is read until get() runs.
     */
    public static Factory<WelcomePresenter> create(
            MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
            Provider<ModelHelper> modelHelperProvider) {
        return new WelcomePresenter_Factory(welcomePresenterMembersInjector, modelHelperProvider);
    }
}
