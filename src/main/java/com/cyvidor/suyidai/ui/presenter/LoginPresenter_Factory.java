/*
 * Dagger factory that makes LoginPresenter objects. Each get() obtains a ModelHelper from its
 * provider, builds a new presenter with it and runs the members injector over that presenter
 * before returning it.
 */
package com.cyvidor.suyidai.ui.presenter;

import com.galvoza.evderel.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private final Provider<ModelHelper> modelHelperProvider;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<ModelHelper> modelHelperProvider) {
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
        this.modelHelperProvider = modelHelperProvider;
    }

    @Override
    public LoginPresenter get() {
        // The provider is queried on every call, so two presenters share a ModelHelper only if the
        // provider returns the same one.
        return MembersInjectors.injectMembers(loginPresenterMembersInjector, new LoginPresenter(modelHelperProvider.get()));
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<ModelHelper> modelHelperProvider) {
        return new LoginPresenter_Factory(loginPresenterMembersInjector, modelHelperProvider);
    }
}
