/*
 * Binds SettingActivity's title TextView and sends clicks on btnSinOut, iv_title_return and
 * tvUpdate to its onClick. The two-argument constructor does the lookups under a source view and
 * keeps each clicked view so that unbind can detach its listener. unbind works once, nulling the
 * title field and the held views.
 */
package com.cyvidor.suyidai.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.suyidai.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f090063;

  private View view7f0900f2;

  private View view7f090200;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the activity's whole window for the ids, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if tv_title_text is missing or is not a TextView.
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSinOut, "method 'onClick'");
    view7f090063 = view;
    // Debounced, so a quick double tap on sign out reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'onClick'");
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpdate, "method 'onClick'");
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Once the first unbind has nulled target, any later call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_text = null;

    // The listeners capture target, so removing them is what releases the activity from these
    // views.
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
  }
}
