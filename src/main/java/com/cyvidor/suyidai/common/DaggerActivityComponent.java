/*
 * Wires the app's screens to their presenters by building a chain of providers once and then
 * filling each screen's injectable members on request. The chain starts at the RepositoryStore
 * taken from the parent AppComponent and feeds a ModelHelper factory. That ModelHelper provider is
 * then handed to every presenter factory. A component is obtained only through Builder, which must
 * receive an AppComponent before build(); the constructor runs initialize() at once, so every
 * inject method can be called right after construction. Several screens share one presenter
 * provider, so a change to one presenter factory reaches every screen that reuses it.
 */
package com.cyvidor.suyidai.common;

import com.galvoza.evderel.di.component.AppComponent;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.mvp.model.ModelHelper_Factory;
import com.galvoza.evderel.repository.impl.RepositoryStore;
import com.cyvidor.suyidai.ui.activity.AdActivity;
import com.cyvidor.suyidai.ui.activity.AdActivity_MembersInjector;
import com.cyvidor.suyidai.ui.activity.Login2Activity;
import com.cyvidor.suyidai.ui.activity.Login2Activity_MembersInjector;
import com.cyvidor.suyidai.ui.activity.LoginActivity;
import com.cyvidor.suyidai.ui.activity.LoginActivity_MembersInjector;
import com.cyvidor.suyidai.ui.activity.MainActivity;
import com.cyvidor.suyidai.ui.activity.NewProductActivity;
import com.cyvidor.suyidai.ui.activity.NewProductActivity_MembersInjector;
import com.cyvidor.suyidai.ui.activity.ProductDetailsActivity;
import com.cyvidor.suyidai.ui.activity.ProductDetailsActivity_MembersInjector;
import com.cyvidor.suyidai.ui.activity.WebViewActivity;
import com.cyvidor.suyidai.ui.activity.WebViewActivity_MembersInjector;
import com.cyvidor.suyidai.ui.fragment.HomeFragment;
import com.cyvidor.suyidai.ui.fragment.HomeFragment_MembersInjector;
import com.cyvidor.suyidai.ui.fragment.HotFragment;
import com.cyvidor.suyidai.ui.fragment.HotFragment_MembersInjector;
import com.cyvidor.suyidai.ui.fragment.MarketFragment;
import com.cyvidor.suyidai.ui.fragment.MarketFragment_MembersInjector;
import com.cyvidor.suyidai.ui.presenter.HomePresenter;
import com.cyvidor.suyidai.ui.presenter.HomePresenter_Factory;
import com.cyvidor.suyidai.ui.presenter.HotPresenter;
import com.cyvidor.suyidai.ui.presenter.HotPresenter_Factory;
import com.cyvidor.suyidai.ui.presenter.LoginPresenter;
import com.cyvidor.suyidai.ui.presenter.LoginPresenter_Factory;
import com.cyvidor.suyidai.ui.presenter.ProductDetailsPresenter;
import com.cyvidor.suyidai.ui.presenter.ProductDetailsPresenter_Factory;
import com.cyvidor.suyidai.ui.presenter.WebPresenter;
import com.cyvidor.suyidai.ui.presenter.WebPresenter_Factory;
import com.cyvidor.suyidai.ui.presenter.WelcomePresenter;
import com.cyvidor.suyidai.ui.presenter.WelcomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each inject override delegates to the members injector field set in initialize(); an injector
 * field left unassigned there would make its inject call throw NullPointerException.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * All providers and injectors are assigned only in initialize(), which runs once from the
     * constructor, so each component instance holds one fixed object graph.
     */
    private Provider<ModelHelper> modelHelperProvider;
    private Provider<RepositoryStore> repositoryStoreProvider;
    private MembersInjector<AdActivity> adActivityMembersInjector;
    private Provider<WelcomePresenter> welcomePresenterProvider;
    private MembersInjector<HotFragment> hotFragmentMembersInjector;
    private Provider<HotPresenter> hotPresenterProvider;
    private MembersInjector<MarketFragment> marketFragmentMembersInjector;
    private MembersInjector<HomeFragment> homeFragmentMembersInjector;
    private Provider<HomePresenter> homePresenterProvider;
    private MembersInjector<NewProductActivity> newProductActivityMembersInjector;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<Login2Activity> login2ActivityMembersInjector;
    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;
    private Provider<WebPresenter> webPresenterProvider;
    private MembersInjector<ProductDetailsActivity> productDetailsActivityMembersInjector;
    private Provider<ProductDetailsPresenter> productDetailsPresenterProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that an
     * AppComponent is present.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Callers set appComponent(...) on the returned Builder and then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of these assignments matters: each provider is passed by reference into the
     * factories below it. A provider used before its own assignment would be captured as null.
     */
    private void initialize(final Builder builder) {

        // Wraps the parent component instead of calling it now; repositoryStore() is asked for on
        // each get(), not at construction.
        this.repositoryStoreProvider = new RepositoryStoreProvider(builder.appComponent);

        // ModelHelper depends only on the RepositoryStore provider, and this single ModelHelper
        // provider is shared by every presenter factory below.
        this.modelHelperProvider = ModelHelper_Factory.create(repositoryStoreProvider);

        // The assignment inside the call both stores welcomePresenterProvider and hands it to the
        // AdActivity injector, so AdActivity receives a WelcomePresenter. The noOp members
        // injector leaves the presenter's own fields untouched.
        this.adActivityMembersInjector =
                AdActivity_MembersInjector.create(
                        welcomePresenterProvider =
                                WelcomePresenter_Factory.create(
                                        MembersInjectors.<WelcomePresenter>noOp(), modelHelperProvider));

        // hotPresenterProvider is assigned inside this call and must exist before the statements
        // for MarketFragment and NewProductActivity below, which reuse it.
        hotFragmentMembersInjector =
                HotFragment_MembersInjector.create(
                        hotPresenterProvider =
                                HotPresenter_Factory.create(
                                        MembersInjectors.<HotPresenter>noOp(), modelHelperProvider));

        // MarketFragment gets its HotPresenter from the same provider as HotFragment, so a change
        // to the HotPresenter factory reaches both screens.
        marketFragmentMembersInjector =
                MarketFragment_MembersInjector.create(hotPresenterProvider);

        // HomeFragment has a presenter provider of its own that no other screen uses.
        homeFragmentMembersInjector =
                HomeFragment_MembersInjector.create(
                        homePresenterProvider = HomePresenter_Factory.create(
                                MembersInjectors.<HomePresenter>noOp(), modelHelperProvider));

        // NewProductActivity is the third screen wired to hotPresenterProvider.
        this.newProductActivityMembersInjector =
                NewProductActivity_MembersInjector.create(hotPresenterProvider);

        // loginPresenterProvider is assigned here and reused by the Login2Activity injector on the
        // next statement, so this statement has to come first.
        loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(
                        loginPresenterProvider =
                                LoginPresenter_Factory.create(
                                        MembersInjectors.<LoginPresenter>noOp(), modelHelperProvider));

        login2ActivityMembersInjector =
                Login2Activity_MembersInjector.create(loginPresenterProvider);

        // WebViewActivity and ProductDetailsActivity each get their own presenter provider, built
        // like the others from a noOp injector and the shared modelHelperProvider.
        this.webViewActivityMembersInjector = WebViewActivity_MembersInjector.create(webPresenterProvider = WebPresenter_Factory.create(
                MembersInjectors.<WebPresenter>noOp(), modelHelperProvider));

        this.productDetailsActivityMembersInjector = ProductDetailsActivity_MembersInjector.create(productDetailsPresenterProvider = ProductDetailsPresenter_Factory.create(
                MembersInjectors.<ProductDetailsPresenter>noOp(), modelHelperProvider));

    }

    @Override
    public void inject(MainActivity activity) {
        // Uses the no-op injector, so injecting a MainActivity changes none of its fields.
        MembersInjectors.<MainActivity>noOp().injectMembers(activity);
    }


    @Override
    public void inject(AdActivity activity) {
        adActivityMembersInjector.injectMembers(activity);
    }


    /**
     * Every overload names its parameter activity, fragments included; the overload that runs is
     * picked by the argument's static type at compile time.
     */
    @Override
    public void inject(HotFragment activity) {
        hotFragmentMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MarketFragment activity) {
        marketFragmentMembersInjector.injectMembers(activity);
    }


    @Override
    public void inject(HomeFragment activity) {
        homeFragmentMembersInjector.injectMembers(activity);
    }


    @Override
    public void inject(NewProductActivity activity) {
        newProductActivityMembersInjector.injectMembers(activity);
    }


    @Override
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(Login2Activity activity) {
        login2ActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(WebViewActivity activity) {
        webViewActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ProductDetailsActivity activity) {
        productDetailsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the one required dependency; its private constructor means callers obtain it only
     * through DaggerActivityComponent.builder().
     */
    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public ActivityComponent build() {
            // Fails fast with IllegalStateException when appComponent(...) was never called, so no
            // component can exist without a RepositoryStore source.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null right away with a NullPointerException, so the check in build() only
            // catches the never-set case; calling this twice keeps the last value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryStore() into a Provider so the ModelHelper factory can depend
     * on it like any other provider.
     */
    private static class RepositoryStoreProvider implements Provider<RepositoryStore> {
        private final AppComponent appComponent;

        RepositoryStoreProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryStore get() {
            // Each get() asks the parent component again. A null result throws
            // NullPointerException with this message instead of passing null on to ModelHelper.
            return Preconditions.checkNotNull(
                    appComponent.repositoryStore(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
