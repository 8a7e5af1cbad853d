/*
 * Wires the views of a product details screen into the fields of a ProductDetailsActivity and
 * routes three clicks to its onClick method. Both constructors end up in the two-argument one,
 * which looks up each view by id under a source view and assigns it to the matching field on the
 * target. Clicks on rlCheck, im_product_return and btnSubmit all go to the single target.onClick,
 * which tells them apart by the view passed in. unbind reverses all of this and can run once per
 * binding, since it clears the shared target reference before it nulls the fields and detaches the
 * listeners.
 */
package com.cyvidor.suyidai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidor.suyidai.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and a null here is how a repeated
   * unbind is detected.
   */
  private ProductDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener from the rlCheck view.
   */
  private View view7f09015e;

  /**
   * Held only so unbind can remove the click listener from the im_product_return view, which has
   * no field of its own on the target.
   */
  private View view7f0900db;

  /**
   * Held only so unbind can remove the click listener from the btnSubmit view, which has no field
   * of its own on the target.
   */
  private View view7f090065;

  /**
   * Searches the activity's whole window, so every id below must exist somewhere in the layout the
   * activity has already set.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing under source or the view
    // is not of the requested class, so a layout change that drops or retypes one of these views
    // breaks binding here and not later in the activity.
    target.tvDetailsLogo = Utils.findRequiredViewAsType(source, R.id.tvDetailsLogo, "field 'tvDetailsLogo'", ImageView.class);
    target.tvDetailsName = Utils.findRequiredViewAsType(source, R.id.tvDetailsName, "field 'tvDetailsName'", TextView.class);
    target.tvDetailsFast = Utils.findRequiredViewAsType(source, R.id.tvDetailsFast, "field 'tvDetailsFast'", TextView.class);
    target.tvDetailsTime = Utils.findRequiredViewAsType(source, R.id.tvDetailsTime, "field 'tvDetailsTime'", TextView.class);
    target.tvDetailsRate = Utils.findRequiredViewAsType(source, R.id.tvDetailsRate, "field 'tvDetailsRate'", TextView.class);
    target.tvDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tvDetailsMoney, "field 'tvDetailsMoney'", TextView.class);
    target.tvDetailsRequirement = Utils.findRequiredViewAsType(source, R.id.tvDetailsRequirement, "field 'tvDetailsRequirement'", TextView.class);
    target.llDetailsRequirement = Utils.findRequiredViewAsType(source, R.id.llDetailsRequirement, "field 'llDetailsRequirement'", LinearLayout.class);
    target.llFaceCrowd = Utils.findRequiredViewAsType(source, R.id.llFaceCrowd, "field 'llFaceCrowd'", LinearLayout.class);
    target.tvFaceCrowd = Utils.findRequiredViewAsType(source, R.id.tvFaceCrowd, "field 'tvFaceCrowd'", TextView.class);
    target.llApprovalManner = Utils.findRequiredViewAsType(source, R.id.llApprovalManner, "field 'llApprovalManner'", LinearLayout.class);
    target.tvApprovalManner = Utils.findRequiredViewAsType(source, R.id.tvApprovalManner, "field 'tvApprovalManner'", TextView.class);
    target.llAccountManner = Utils.findRequiredViewAsType(source, R.id.llAccountManner, "field 'llAccountManner'", LinearLayout.class);
    target.tvAccountManner = Utils.findRequiredViewAsType(source, R.id.tvAccountManner, "field 'tvAccountManner'", TextView.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.llPayWay, "field 'llPayWay'", LinearLayout.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.llAdvanceRepay = Utils.findRequiredViewAsType(source, R.id.llAdvanceRepay, "field 'llAdvanceRepay'", LinearLayout.class);
    target.tvAdvanceRepay = Utils.findRequiredViewAsType(source, R.id.tvAdvanceRepay, "field 'tvAdvanceRepay'", TextView.class);
    target.llActualAmount = Utils.findRequiredViewAsType(source, R.id.llActualAmount, "field 'llActualAmount'", LinearLayout.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tvActualAmount, "field 'tvActualAmount'", TextView.class);
    target.llOverdueAlgorithm = Utils.findRequiredViewAsType(source, R.id.llOverdueAlgorithm, "field 'llOverdueAlgorithm'", LinearLayout.class);
    target.tvOverdueAlgorithm = Utils.findRequiredViewAsType(source, R.id.tvOverdueAlgorithm, "field 'tvOverdueAlgorithm'", TextView.class);
    // The field tvTitle is bound to the id tv_title_product, not to an id named after the field,
    // so renaming either side must keep this pairing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_product, "field 'tvTitle'", TextView.class);
    target.llApplicationGuidelines = Utils.findRequiredViewAsType(source, R.id.llApplicationGuidelines, "field 'llApplicationGuidelines'", LinearLayout.class);
    target.application_guidelines = Utils.findRequiredViewAsType(source, R.id.application_guidelines, "field 'application_guidelines'", TextView.class);
    target.llPaymentMethod = Utils.findRequiredViewAsType(source, R.id.llPaymentMethod, "field 'llPaymentMethod'", LinearLayout.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    target.llIsCredit = Utils.findRequiredViewAsType(source, R.id.llIsCredit, "field 'llIsCredit'", LinearLayout.class);
    target.isCredit = Utils.findRequiredViewAsType(source, R.id.isCredit, "field 'isCredit'", TextView.class);
    target.ll_is_carry_amount = Utils.findRequiredViewAsType(source, R.id.ll_is_carry_amount, "field 'll_is_carry_amount'", LinearLayout.class);
    target.is_carry_amount = Utils.findRequiredViewAsType(source, R.id.is_carry_amount, "field 'is_carry_amount'", TextView.class);
    target.product_explain = Utils.findRequiredViewAsType(source, R.id.product_explain, "field 'product_explain'", TextView.class);
    target.ll_product_explain = Utils.findRequiredViewAsType(source, R.id.ll_product_explain, "field 'll_product_explain'", LinearLayout.class);
    target.llWantMaterial = Utils.findRequiredViewAsType(source, R.id.llWantMaterial, "field 'llWantMaterial'", LinearLayout.class);
    target.tvWantMaterial = Utils.findRequiredViewAsType(source, R.id.tvWantMaterial, "field 'tvWantMaterial'", TextView.class);
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.llExplain, "field 'llExplain'", LinearLayout.class);
    // rlCheck is both a field and a click target, so it is found once, cast for the field, and the
    // same View instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rlCheck, "field 'rlCheck' and method 'onClick'");
    target.rlCheck = Utils.castView(view, R.id.rlCheck, "field 'rlCheck'", RelativeLayout.class);
    view7f09015e = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap reaches
    // target.onClick once; the tapped view is forwarded so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // im_product_return is only a click target, so it is found as a plain View with no cast and no
    // field assignment.
    view = Utils.findRequiredView(source, R.id.im_product_return, "method 'onClick'");
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnSubmit is handled like im_product_return and goes to the same onClick, so onClick must
    // handle all three ids.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second call to unbind on the same binding always ends here, because the first call has
    // already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails fast even if the steps below throw.
    this.target = null;

    // Nulling every bound field stops the activity from keeping view references after unbind; code
    // that reads these fields afterwards gets null.
    target.tvDetailsLogo = null;
    target.tvDetailsName = null;
    target.tvDetailsFast = null;
    target.tvDetailsTime = null;
    target.tvDetailsRate = null;
    target.tvDetailsMoney = null;
    target.tvDetailsRequirement = null;
    target.llDetailsRequirement = null;
    target.llFaceCrowd = null;
    target.tvFaceCrowd = null;
    target.llApprovalManner = null;
    target.tvApprovalManner = null;
    target.llAccountManner = null;
    target.tvAccountManner = null;
    target.llPayWay = null;
    target.tvPayWay = null;
    target.llAdvanceRepay = null;
    target.tvAdvanceRepay = null;
    target.llActualAmount = null;
    target.tvActualAmount = null;
    target.llOverdueAlgorithm = null;
    target.tvOverdueAlgorithm = null;
    target.tvTitle = null;
    target.llApplicationGuidelines = null;
    target.application_guidelines = null;
    target.llPaymentMethod = null;
    target.tvPaymentMethod = null;
    target.llIsCredit = null;
    target.isCredit = null;
    target.ll_is_carry_amount = null;
    target.is_carry_amount = null;
    target.product_explain = null;
    target.ll_product_explain = null;
    target.llWantMaterial = null;
    target.tvWantMaterial = null;
    target.llExplain = null;
    target.rlCheck = null;

    // The anonymous listeners capture target, so detaching them from the views is what keeps the
    // views from reaching the activity after unbind.
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
  }
}
