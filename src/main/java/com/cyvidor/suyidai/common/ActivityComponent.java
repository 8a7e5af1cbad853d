/*
 * Dagger component, scoped with ActivityScope, that fills the @Inject members of seven activities
 * and three fragments. It depends on AppComponent, so it can hand out whatever AppComponent
 * exposes, while objects bound in ActivityScope are kept per component instance.
 */
package com.cyvidor.suyidai.common;

import com.galvoza.evderel.di.ActivityScope;
import com.galvoza.evderel.di.component.AppComponent;
import com.cyvidor.suyidai.ui.activity.AdActivity;
import com.cyvidor.suyidai.ui.activity.Login2Activity;
import com.cyvidor.suyidai.ui.activity.LoginActivity;
import com.cyvidor.suyidai.ui.activity.MainActivity;
import com.cyvidor.suyidai.ui.activity.NewProductActivity;
import com.cyvidor.suyidai.ui.activity.ProductDetailsActivity;
import com.cyvidor.suyidai.ui.activity.WebViewActivity;
import com.cyvidor.suyidai.ui.fragment.HomeFragment;
import com.cyvidor.suyidai.ui.fragment.HotFragment;
import com.cyvidor.suyidai.ui.fragment.MarketFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ActivityComponent {

    /**
     * Dagger injects the members of the declared parameter type, so a new screen needs its own
     * inject method; passing a subclass through another screen's method leaves the subclass's own
     * fields empty.
     */
    void inject(HomeFragment homeFragment);

    void inject(HotFragment hotFragment);

    void inject(MarketFragment marketFragment);

    void inject(ProductDetailsActivity productDetailsActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

    void inject(NewProductActivity activity);

    void inject(AdActivity adActivity);

    void inject(Login2Activity login2Activity);
}
