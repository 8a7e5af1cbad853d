/*
 * Dagger factory for ProductDetailsPresenter. get() asks the provider for a ModelHelper and
 * constructs a presenter with it, which also stores that helper in the presenter's own field. It
 * then runs the members injector on the instance. The static create method only packages the
 * injector and provider into a new factory.
 */
package com.cyvidor.suyidai.ui.presenter;

import com.galvoza.evderel.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
    private final MembersInjector<ProductDetailsPresenter> productDetailsPresenterMembersInjector;
    private final Provider<ModelHelper> modelHelperProvider;

    public ProductDetailsPresenter_Factory(MembersInjector<ProductDetailsPresenter> productDetailsPresenterMembersInjector, Provider<ModelHelper> modelHelperProvider) {
        this.productDetailsPresenterMembersInjector = productDetailsPresenterMembersInjector;
        this.modelHelperProvider = modelHelperProvider;
    }

    @Override
    public ProductDetailsPresenter get() {
        // Every call returns a new presenter, and the factory caches nothing.
        return MembersInjectors.injectMembers(productDetailsPresenterMembersInjector, new ProductDetailsPresenter(modelHelperProvider.get()));
    }

    public static Factory<ProductDetailsPresenter> create(MembersInjector<ProductDetailsPresenter> productDetailsPresenterMembersInjector, Provider<ModelHelper> modelHelperProvider) {
        return new ProductDetailsPresenter_Factory(productDetailsPresenterMembersInjector, modelHelperProvider);
    }
}
