/*
 * Connects MyFragment to its layout. It binds tvPhone, and for each of the seven menu rows it
 * finds the view by id, keeps it in a field and sets a debouncing listener that forwards the
 * tapped view to target.onClick. unbind reverses all of this: it nulls tvPhone, removes every
 * listener and drops each view reference. unbind may run only once per binding.
 */
package com.cyvidor.suyidai.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.suyidai.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each clickable row is kept in its own field so that unbind can remove the listener that was
   * set on it.
   */
  private View tvHelpView;

  private View tvSettingView;

  private View tvFeedBackView;

  private View tvServiceView;

  private View tvAboutView;

  private View tvUseAgreementView;

  private View tvPrivacyAgreementView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // findRequiredView fails if the row is missing from the layout, and its message names onClick
    // as the method that needs the row.
    view = Utils.findRequiredView(source, R.id.tvHelp, "method 'onClick'");
    tvHelpView = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession after one has been
    // handled, so a rapid double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed through so that onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'onClick'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedBack, "method 'onClick'");
    tvFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvService, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbout, "method 'onClick'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseAgreement, "method 'onClick'");
    tvUseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyAgreement, "method 'onClick'");
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    // Listeners are removed before the references are dropped, so the rows no longer call back
    // into the fragment.
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvFeedBackView.setOnClickListener(null);
    tvFeedBackView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvUseAgreementView.setOnClickListener(null);
    tvUseAgreementView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
  }
}
