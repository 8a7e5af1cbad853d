/*
 * Implements ActivityShellComponent by wiring providers once, when built: the RepositoryStore from
 * AppShellComponent feeds one ModelHelper provider, which every presenter factory shares, and each
 * presenter provider feeds the members injector of its screen. A caller gets a Builder from
 * builder(), passes the AppShellComponent, then calls build(); after that, each inject call hands
 * a screen to its matching injector. ShellMainActivity and WebViewShellOpreationActivity get no-op
 * injectors, so their fields are left as they are.
 */
package com.example.operationshell.common;

import com.example.operationshell.ShellMainActivity;
import com.example.operationshell.present.HomePagePresenter;
import com.example.operationshell.present.HomePagePresenter_Factory;
import com.example.operationshell.present.OrderPagePresenter;
import com.example.operationshell.present.OrderPagePresenter_Factory;
import com.example.operationshell.present.ShellApplyPresenter;
import com.example.operationshell.present.ShellApplyPresenter_Factory;
import com.example.operationshell.present.ShellLoginPresenter;
import com.example.operationshell.present.ShellLoginPresenter_Factory;
import com.example.operationshell.ui.ShellApplyActivity;
import com.example.operationshell.ui.ShellApplyActivity_MembersInjector;
import com.example.operationshell.ui.ShellLoginActivity;
import com.example.operationshell.ui.ShellLoginActivity_MembersInjector;
import com.example.operationshell.ui.WebViewShellOpreationActivity;
import com.example.operationshell.ui.fragment.HomePageFragment;
import com.example.operationshell.ui.fragment.HomePageFragment_MembersInjector;
import com.example.operationshell.ui.fragment.OrderPageFragment;
import com.example.operationshell.ui.fragment.OrderPageFragment_MembersInjector;
import com.galvoza.evderel.di.component.AppShellComponent;
import com.galvoza.evderel.mvp.model.ModelHelper;
import com.galvoza.evderel.mvp.model.ModelHelper_Factory;
import com.galvoza.evderel.repository.impl.RepositoryStore;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityShellComponent implements ActivityShellComponent {
  /**
   * Asks the app component for the store on every get, not once when the component is built.
   */
  private Provider<RepositoryStore> repositoryStoreProvider;

  /**
   * One provider is passed to all four presenter factories, so they share the same ModelHelper
   * wiring.
   */
  private Provider<ModelHelper> modelHelperProvider;

  private Provider<ShellLoginPresenter> shellLoginPresenterProvider;

  private MembersInjector<ShellLoginActivity> shellLoginActivityMembersInjector;

  private Provider<HomePagePresenter> homePagePresenterProvider;

  private MembersInjector<HomePageFragment> homePageFragmentMembersInjector;

  private Provider<ShellApplyPresenter> shellApplyPresenterProvider;

  private MembersInjector<ShellApplyActivity> shellApplyActivityMembersInjector;

  private Provider<OrderPagePresenter> orderPagePresenterProvider;

  private MembersInjector<OrderPageFragment> orderPageFragmentMembersInjector;

  private DaggerActivityShellComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field is built from ones assigned above it, so moving a line earlier would
   * pass a still-null field into a factory. For example, modelHelperProvider needs
   * repositoryStoreProvider, and shellLoginActivityMembersInjector needs
   * shellLoginPresenterProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryStoreProvider =
        new com_galvoza_evderel_di_component_AppShellComponent_repositoryStore(
            builder.appShellComponent);

    this.modelHelperProvider = ModelHelper_Factory.create(repositoryStoreProvider);

    // The presenter gets a no-op members injector, so nothing is injected into its fields after it
    // is created.
    this.shellLoginPresenterProvider =
        ShellLoginPresenter_Factory.create(MembersInjectors.noOp(), modelHelperProvider);

    this.shellLoginActivityMembersInjector =
        ShellLoginActivity_MembersInjector.create(shellLoginPresenterProvider);

    this.homePagePresenterProvider =
        HomePagePresenter_Factory.create(MembersInjectors.noOp(), modelHelperProvider);

    this.homePageFragmentMembersInjector =
        HomePageFragment_MembersInjector.create(homePagePresenterProvider);

    this.shellApplyPresenterProvider =
        ShellApplyPresenter_Factory.create(MembersInjectors.noOp(), modelHelperProvider);

    this.shellApplyActivityMembersInjector =
        ShellApplyActivity_MembersInjector.create(shellApplyPresenterProvider);

    this.orderPagePresenterProvider =
        OrderPagePresenter_Factory.create(MembersInjectors.noOp(), modelHelperProvider);

    this.orderPageFragmentMembersInjector =
        OrderPageFragment_MembersInjector.create(orderPagePresenterProvider);
  }

  @Override
  public void inject(ShellLoginActivity activity) {
    shellLoginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShellMainActivity activity) {
    // With no members to inject, the no-op injector leaves the activity unchanged.
    MembersInjectors.<ShellMainActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(HomePageFragment fragment) {
    homePageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShellApplyActivity activity) {
    shellApplyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderPageFragment fragment) {
    orderPageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WebViewShellOpreationActivity activity) {
    MembersInjectors.<WebViewShellOpreationActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private AppShellComponent appShellComponent;

    private Builder() {}

    public ActivityShellComponent build() {
      // Fails fast with IllegalStateException, naming the component type, when
      // appShellComponent(...) was never called.
      if (appShellComponent == null) {
        throw new IllegalStateException(AppShellComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityShellComponent(this);
    }

    public Builder appShellComponent(AppShellComponent appShellComponent) {
      // A null argument is rejected here, so the check in build only catches a skipped call.
      this.appShellComponent = Preconditions.checkNotNull(appShellComponent);
      return this;
    }
  }

  /**
   * Adapter that turns the app component's repositoryStore() method into a Provider for the
   * factories above.
   */
  private static class com_galvoza_evderel_di_component_AppShellComponent_repositoryStore
      implements Provider<RepositoryStore> {
    private final AppShellComponent appShellComponent;

    com_galvoza_evderel_di_component_AppShellComponent_repositoryStore(
        AppShellComponent appShellComponent) {
      this.appShellComponent = appShellComponent;
    }

    @Override
    public RepositoryStore get() {
      // A null store from the app component throws here, at injection time, with this message
      // rather than at build time.
      return Preconditions.checkNotNull(
          appShellComponent.repositoryStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
