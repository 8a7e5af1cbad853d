/*
 * Dagger factory for WebPresenter. get() takes a ModelHelper from the provider, creates a
 * presenter through the @Inject constructor and applies the members injector before returning.
 */
package com.cyvidor.suyidai.ui.presenter;

import com.galvoza.evderel.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
    private final MembersInjector<WebPresenter> webPresenterMembersInjector;
    /**
     * Queried once per get() call for the helper handed to the new presenter.
     */
    private final Provider<ModelHelper> modelHelperProvider;

    public WebPresenter_Factory(MembersInjector<WebPresenter> webPresenterMembersInjector, Provider<ModelHelper> modelHelperProvider) {
        this.webPresenterMembersInjector = webPresenterMembersInjector;
        this.modelHelperProvider = modelHelperProvider;
    }

    @Override
    public WebPresenter get() {
        return MembersInjectors.injectMembers(webPresenterMembersInjector, new WebPresenter(modelHelperProvider.get()));
    }

    /**
     * Creating the factory builds nothing; presenters come only from get(), one new instance per
     * call.
     */
    public static Factory<WebPresenter> create(MembersInjector<WebPresenter> webPresenterMembersInjector, Provider<ModelHelper> modelHelperProvider) {
        return new WebPresenter_Factory(webPresenterMembersInjector, modelHelperProvider);
    }
}
