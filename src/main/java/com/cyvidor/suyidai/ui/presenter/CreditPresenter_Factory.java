/*
 * Dagger factory that builds a new CreditPresenter on each get() call. It takes the ModelHelper
 * from its provider at that moment and passes it to the @Inject constructor. It then runs the
 * members injector on the new instance before returning it.
 */
package com.cyvidor.suyidai.ui.presenter;

import com.galvoza.evderel.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreditPresenter_Factory implements Factory<CreditPresenter> {
    private final MembersInjector<CreditPresenter> creditPresenterMembersInjector;
    private final Provider<ModelHelper> modelHelperProvider;

    public CreditPresenter_Factory(MembersInjector<CreditPresenter> creditPresenterMembersInjector, Provider<ModelHelper> modelHelperProvider) {
        this.creditPresenterMembersInjector = creditPresenterMembersInjector;
        this.modelHelperProvider = modelHelperProvider;
    }

    @Override
    public CreditPresenter get() {
        // Construction comes before member injection because injectMembers works on the instance
        // the constructor has just returned.
        return MembersInjectors.injectMembers(creditPresenterMembersInjector, new CreditPresenter(modelHelperProvider.get()));
    }

    public static Factory<CreditPresenter> create(MembersInjector<CreditPresenter> creditPresenterMembersInjector, Provider<ModelHelper> modelHelperProvider) {
        return new CreditPresenter_Factory(creditPresenterMembersInjector, modelHelperProvider);
    }
}
