/*
 * Activity-scoped Dagger component that takes its bindings from AppShellComponent and injects the
 * listed activities and fragments; DaggerActivityShellComponent implements it.
 */
package com.example.operationshell.common;

import com.example.operationshell.ShellMainActivity;
import com.example.operationshell.ui.ShellApplyActivity;
import com.example.operationshell.ui.ShellLoginActivity;
import com.example.operationshell.ui.WebViewShellOpreationActivity;
import com.example.operationshell.ui.fragment.HomePageFragment;
import com.example.operationshell.ui.fragment.OrderPageFragment;
import com.galvoza.evderel.di.ActivityScope;
import com.galvoza.evderel.di.component.AppShellComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppShellComponent.class)
public interface ActivityShellComponent {
    void inject(ShellLoginActivity activity);

    void inject(ShellMainActivity activity);

    void inject(HomePageFragment fragment);

    void inject(ShellApplyActivity activity);

    void inject(OrderPageFragment fragment);

    void inject(WebViewShellOpreationActivity activity);
}
