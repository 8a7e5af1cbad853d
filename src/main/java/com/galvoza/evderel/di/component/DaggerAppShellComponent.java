/*
 * Implements AppShellComponent with the same wiring as DaggerAppComponent, but its members
 * injector targets AppShellTarget. Retrofit is built from the OkHttpClient provider, and
 * RepositoryStore is built from the Retrofit provider. Every one of the three is held behind
 * DoubleCheck, so each component instance hands out a single instance of each. A Builder holding
 * both modules must be completed before any of this exists.
 */
package com.galvoza.evderel.di.component;

import com.galvoza.evderel.core.impl.AppShellTarget;
import com.galvoza.evderel.core.impl.AppShellTarget_MembersInjector;
import com.galvoza.evderel.di.module.GlobalConfigModule;
import com.galvoza.evderel.di.module.GlobalConfigModule_ProvideRepositoryStoreFactory;
import com.galvoza.evderel.di.module.HttpConfigModule;
import com.galvoza.evderel.di.module.HttpConfigModule_ProvideOkHttpClientFactory;
import com.galvoza.evderel.di.module.HttpConfigModule_ProvideRetrofitFactory;
import com.galvoza.evderel.repository.impl.RepositoryStore;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppShellComponent implements AppShellComponent {

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<RepositoryStore> provideRepositoryStoreProvider;

    /**
     * Takes only the RepositoryStore provider, so the store is the one dependency this component
     * hands to AppShellTarget.
     */
    private MembersInjector<AppShellTarget> appShellTargetMembersInjector;

    private DaggerAppShellComponent(Builder builder) {
        initialize(builder);
    }

    public static DaggerAppShellComponent.Builder builder() {
        return new DaggerAppShellComponent.Builder();
    }

    /**
     * Each assignment uses the provider set on the line before it, so this sequence cannot be
     * reordered without passing null into a factory. Creation is deferred until something calls
     * get().
     */
    private void initialize(final Builder builder) {
        this.provideOkHttpClientProvider =
                DoubleCheck.provider(
                        HttpConfigModule_ProvideOkHttpClientFactory.create(
                                builder.httpConfigModule));

        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        HttpConfigModule_ProvideRetrofitFactory.create(
                                builder.httpConfigModule, provideOkHttpClientProvider));

        this.provideRepositoryStoreProvider =
                DoubleCheck.provider(
                        GlobalConfigModule_ProvideRepositoryStoreFactory.create(
                                builder.globalConfigModule, provideRetrofitProvider));

        this.appShellTargetMembersInjector =
                AppShellTarget_MembersInjector.create(provideRepositoryStoreProvider);
    }

    @Override
    public OkHttpClient okhttp() {
        // Delegates to the cached provider; for example, two calls to okhttp() return the same
        // client object.
        return provideOkHttpClientProvider.get();
    }

    @Override
    public Retrofit retrofit() {
        return provideRetrofitProvider.get();
    }

    @Override
    public RepositoryStore repositoryStore() {
        return provideRepositoryStoreProvider.get();
    }

    @Override
    public void inject(AppShellTarget appShellTarget) {
        // Called once per AppShellTarget instance that needs its members filled.
        appShellTargetMembersInjector.injectMembers(appShellTarget);
    }

    /**
     * build() throws IllegalStateException when either module is missing, checking
     * HttpConfigModule before GlobalConfigModule.
     */
    public static final class Builder {
        private HttpConfigModule httpConfigModule;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public AppShellComponent build() {
            if (httpConfigModule == null) {
                throw new IllegalStateException(
                        HttpConfigModule.class.getCanonicalName() + " must be set");
            }
            if (globalConfigModule == null) {
                throw new IllegalStateException(
                        GlobalConfigModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppShellComponent(this);
        }

        public DaggerAppShellComponent.Builder httpConfigModule(HttpConfigModule module) {
            // A null module fails here with NullPointerException, before build() is ever reached.
            this.httpConfigModule = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerAppShellComponent.Builder globalConfigModule(GlobalConfigModule module) {
            this.globalConfigModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
