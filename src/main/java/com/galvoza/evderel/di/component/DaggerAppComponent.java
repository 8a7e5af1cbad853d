/*
 * Implements AppComponent by chaining module factories: the OkHttpClient provider feeds the
 * Retrofit provider, which feeds the RepositoryStore provider, which in turn feeds the AppTarget
 * members injector. Callers get a Builder from builder(), set both modules and call build(), which
 * runs the private constructor and so initialize exactly once. Each provider is wrapped in
 * DoubleCheck, so the first get() creates the object and every later get() on the same component
 * returns that instance.
 */
package com.galvoza.evderel.di.component;

import com.galvoza.evderel.core.impl.AppTarget;
import com.galvoza.evderel.core.impl.AppTarget_MembersInjector;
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

public final class DaggerAppComponent implements AppComponent {

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<RepositoryStore> provideRepositoryStoreProvider;

    /**
     * Created from the RepositoryStore provider alone, so the store is the only dependency passed
     * to it for AppTarget.
     */
    private MembersInjector<AppTarget> appTargetMembersInjector;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static DaggerAppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    /**
     * Order matters because each factory is given the provider assigned just before it; moving a
     * step earlier would pass a still-null field into the next factory. Nothing is built here,
     * since objects are made lazily on the first get().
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

        this.appTargetMembersInjector =
                AppTarget_MembersInjector.create(provideRepositoryStoreProvider);
    }

    @Override
    public OkHttpClient okhttp() {
        // The first call builds the client through HttpConfigModule; later calls return the cached
        // client.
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
    public void inject(AppTarget appTarget) {
        appTargetMembersInjector.injectMembers(appTarget);
    }

    /**
     * Both modules are required; build() checks them in order, so with neither set the exception
     * names HttpConfigModule first.
     */
    public static final class Builder {
        private HttpConfigModule httpConfigModule;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public AppComponent build() {
            if (httpConfigModule == null) {
                throw new IllegalStateException(
                        HttpConfigModule.class.getCanonicalName() + " must be set");
            }
            if (globalConfigModule == null) {
                throw new IllegalStateException(
                        GlobalConfigModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public DaggerAppComponent.Builder httpConfigModule(HttpConfigModule module) {
            // checkNotNull throws NullPointerException at once on a null module, instead of
            // letting build() report it as unset.
            this.httpConfigModule = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerAppComponent.Builder globalConfigModule(GlobalConfigModule module) {
            this.globalConfigModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
