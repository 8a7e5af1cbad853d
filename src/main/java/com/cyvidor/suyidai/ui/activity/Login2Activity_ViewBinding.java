/*
 * Connects Login2Activity's view fields and clicks to its layout. The constructor looks up each
 * required view by id under the source view, assigns five fields, and gives four views debouncing
 * click listeners that all forward to target.onClick. unbind reverses this and may run only once,
 * since it clears target and throws on a second call.
 */
package com.cyvidor.suyidai.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.suyidai.R;

public class Login2Activity_ViewBinding implements Unbinder {
  private Login2Activity target;

  private View viewLoginBtn;

  private View viewBtnSms;

  private View viewLoginFinish;

  private View tvAgreement;

  public Login2Activity_ViewBinding(Login2Activity target) {
    // With only the activity, the lookup root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Login2Activity_ViewBinding(final Login2Activity target, View source) {
    this.target = target;

    View view;
    target.view_et_phone = Utils.findRequiredViewAsType(source, R.id.view_et_phone, "field 'view_et_phone'", EditText.class);
    // The description names the field and method needing this view, for the library's error when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.view_login_btn, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.view_login_btn, "field 'btn_login'", TextView.class);
    viewLoginBtn = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_btn_sms, "field 'btn_sms' and method 'onClick'");
    target.btn_sms = Utils.castView(view, R.id.view_btn_sms, "field 'btn_sms'", TextView.class);
    viewBtnSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.view_et_code = Utils.findRequiredViewAsType(source, R.id.view_et_code, "field 'view_et_code'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    // These two views have no activity field. They are kept only here so that unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.view_login_finish, "method 'onClick'");
    viewLoginFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onClick'");
    tvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Login2Activity target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_et_phone = null;
    target.btn_login = null;
    target.btn_sms = null;
    target.view_et_code = null;
    target.mCheckBox = null;

    // Removing the listeners stops the views from still calling into the released activity.
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewBtnSms.setOnClickListener(null);
    viewBtnSms = null;
    viewLoginFinish.setOnClickListener(null);
    viewLoginFinish = null;
    tvAgreement.setOnClickListener(null);
    tvAgreement = null;
  }
}
