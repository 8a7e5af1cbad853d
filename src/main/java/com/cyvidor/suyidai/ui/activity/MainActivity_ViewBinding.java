/*
 * Connects a MainActivity to its layout views: the constructor looks up each required view by id
 * under a source view, casts it into the matching activity field, and gives each clickable view a
 * debounced listener that forwards to the activity's onClick. Each clickable view is also kept in
 * a private field, so unbind can detach its listener without looking the view up again. unbind
 * clears the activity's view fields; calling it a second time throws, because the target reference
 * is already null.
 */
package com.cyvidor.suyidai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.suyidai.R;

/**
 * Holds the bound activity and the six views whose click listeners it set, from construction until
 * unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings have been released.
   */
  private MainActivity target;

  /**
   * This field and the five below it each keep one view that got a click listener, so unbind can
   * reach it directly.
   */
  private View view7f090059;

  private View view7f090058;

  private View view7f09005b;

  private View view7f09005a;

  private View view7f090057;

  private View view7f0900e2;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.bottom_bar_home, "field 'homeBar' and method 'onClick'");
    // castView throws if the found view is not a RadioButton, rather than leaving a wrong type in
    // the field.
    target.homeBar = Utils.castView(view, R.id.bottom_bar_home, "field 'homeBar'", RadioButton.class);
    view7f090059 = view;
    // DebouncingOnClickListener ignores further clicks until it is reset on the main thread, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_bar_credit, "field 'creditBar' and method 'onClick'");
    target.creditBar = Utils.castView(view, R.id.bottom_bar_credit, "field 'creditBar'", RadioButton.class);
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_bar_market, "field 'marketBar' and method 'onClick'");
    target.marketBar = Utils.castView(view, R.id.bottom_bar_market, "field 'marketBar'", RadioButton.class);
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_bar_info, "field 'infoBar' and method 'onClick'");
    target.infoBar = Utils.castView(view, R.id.bottom_bar_info, "field 'infoBar'", RadioButton.class);
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group is bound as a LinearLayout with no listener, so it needs no tracking field.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.bottom_radioGroup, "field 'radioGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_bar_activity, "field 'activityBar' and method 'onClick'");
    target.activityBar = Utils.castView(view, R.id.bottom_bar_activity, "field 'activityBar'", RadioButton.class);
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id img_protruding is stored in imActivity, while the id bottom_bar_activity
    // above is stored in activityBar.
    view = Utils.findRequiredView(source, R.id.img_protruding, "field 'imActivity' and method 'onClick'");
    // Cast to ImageView, unlike the other clickable views, which are all RadioButtons.
    target.imActivity = Utils.castView(view, R.id.img_protruding, "field 'imActivity'", ImageView.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Reading and then nulling target first makes a second unbind throw instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not reachable through it after
    // teardown.
    target.homeBar = null;
    target.creditBar = null;
    target.marketBar = null;
    target.infoBar = null;
    target.radioGroup = null;
    target.activityBar = null;
    target.imActivity = null;

    // Removing each listener also drops the anonymous listener's captured reference to the
    // activity.
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
  }
}
