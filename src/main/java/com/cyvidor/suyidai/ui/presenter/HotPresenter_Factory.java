/*
 * Dagger factory that produces HotPresenter instances. get() reads a ModelHelper from the
 * provider, calls the @Inject constructor and applies the members injector to the result before
 * returning it.
 */
package com.cyvidor.suyidai.ui.presenter;

import com.galvoza.evderel.mvp.model.ModelHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HotPresenter_Factory implements Factory<HotPresenter> {
    private final MembersInjector<HotPresenter> hotPresenterMembersInjector;
    private final Provider<ModelHelper> modelHelperProvider;

    public HotPresenter_Factory(MembersInjector<HotPresenter> hotPresenterMembersInjector, Provider<ModelHelper> modelHelperProvider) {
        this.hotPresenterMembersInjector = hotPresenterMembersInjector;
        this.modelHelperProvider = modelHelperProvider;
    }

    @Override
    public HotPresenter get() {
        return MembersInjectors.injectMembers(hotPresenterMembersInjector, new HotPresenter(modelHelperProvider.get()));
    }

    /**
     * Only stores the injector and provider, so no presenter exists until get() is called, and
     * each get() call creates another one.
     */
    public static Factory<HotPresenter> create(MembersInjector<HotPresenter> hotPresenterMembersInjector, Provider<ModelHelper> modelHelperProvider) {
        return new HotPresenter_Factory(hotPresenterMembersInjector, modelHelperProvider);
    }
}
