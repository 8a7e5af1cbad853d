/*
 * Shows the details of one loan product and sends the user on to apply or log in. initView
 * attaches the injected presenter and reads the "from" extra. initData checks the product id,
 * shows loading and asks the presenter for the product details and a banner. The presenter's
 * results come back through onResult, onCheckResult and onFailed. onResult stores the product in
 * pBean and fills the text rows, hiding any row whose text is empty. Clicks and the back key read
 * pBean, bean and from to pick the next screen, and an "advertising" launch routes leaving through
 * toNextActivity.
 */
package com.cyvidor.suyidai.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.galvoza.evderel.util.ApiException;
import com.umeng.analytics.MobclickAgent;
import com.cyvidor.suyidai.App;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.ProductBean;
import com.cyvidor.suyidai.bean.ProjectCheckBean;
import com.cyvidor.suyidai.common.ActivityComponent;
import com.cyvidor.suyidai.common.BaseActivity;
import com.cyvidor.suyidai.ui.contract.ProductContract;
import com.cyvidor.suyidai.ui.presenter.ProductDetailsPresenter;
import com.cyvidor.suyidai.utils.NumberUtils;
import com.cyvidor.suyidai.utils.SharedUtil;
import com.cyvidor.suyidai.utils.StringUtil;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 产品详情
 */

public class ProductDetailsActivity extends BaseActivity implements ProductContract.ProductView {

    @BindView(R.id.tv_title_product)
    TextView tvTitle;

    @BindView(R.id.tvDetailsLogo)
    ImageView tvDetailsLogo;

    @BindView(R.id.tvDetailsName)
    TextView tvDetailsName;

    @BindView(R.id.tvDetailsFast)
    TextView tvDetailsFast;

    @BindView(R.id.tvDetailsTime)
    TextView tvDetailsTime;

    @BindView(R.id.tvDetailsMoney)
    TextView tvDetailsMoney;

    @BindView(R.id.tvDetailsRate)
    TextView tvDetailsRate;

    @BindView(R.id.tvDetailsRequirement)
    TextView tvDetailsRequirement;

    @BindView(R.id.llDetailsRequirement)
    LinearLayout llDetailsRequirement;

    @BindView(R.id.tvFaceCrowd)
    TextView tvFaceCrowd;

    @BindView(R.id.llFaceCrowd)
    LinearLayout llFaceCrowd;

    @BindView(R.id.tvApprovalManner)
    TextView tvApprovalManner;

    @BindView(R.id.llApprovalManner)
    LinearLayout llApprovalManner;

    @BindView(R.id.tvAccountManner)
    TextView tvAccountManner;

    @BindView(R.id.llAccountManner)
    LinearLayout llAccountManner;

    @BindView(R.id.tvPayWay)
    TextView tvPayWay;

    @BindView(R.id.llPayWay)
    LinearLayout llPayWay;

    @BindView(R.id.tvAdvanceRepay)
    TextView tvAdvanceRepay;

    @BindView(R.id.llAdvanceRepay)
    LinearLayout llAdvanceRepay;

    @BindView(R.id.llApplicationGuidelines)
    LinearLayout llApplicationGuidelines;

    @BindView(R.id.application_guidelines)
    TextView application_guidelines;

    @BindView(R.id.tvActualAmount)
    TextView tvActualAmount;

    @BindView(R.id.llActualAmount)
    LinearLayout llActualAmount;

    @BindView(R.id.tvOverdueAlgorithm)
    TextView tvOverdueAlgorithm;

    @BindView(R.id.llOverdueAlgorithm)
    LinearLayout llOverdueAlgorithm;

    @BindView(R.id.tvPaymentMethod)
    TextView tvPaymentMethod;

    @BindView(R.id.llPaymentMethod)
    LinearLayout llPaymentMethod;

    @BindView(R.id.isCredit)
    TextView isCredit;

    @BindView(R.id.llIsCredit)
    LinearLayout llIsCredit;

    @BindView(R.id.is_carry_amount)
    TextView is_carry_amount;

    @BindView(R.id.ll_is_carry_amount)
    LinearLayout ll_is_carry_amount;

    @BindView(R.id.ll_product_explain)
    LinearLayout ll_product_explain;

    @BindView(R.id.product_explain)
    TextView product_explain;

    @BindView(R.id.tvWantMaterial)
    TextView tvWantMaterial;

    @BindView(R.id.llWantMaterial)
    LinearLayout llWantMaterial;
    /**
     * Shown only when the banner delivered to onCheckResult has a non-empty skip link; clicking it
     * opens that link with user parameters added.
     */
    @BindView(R.id.rlCheck)
    RelativeLayout rlCheck;

    /**
     * Visible only for products whose type does not contain "city"; in that case llWantMaterial is
     * hidden instead (see the end of onResult).
     */
    @BindView(R.id.llExplain)
    LinearLayout llExplain;


    /**
     * Assigned by the members injector through inject(), attached in initView and detached in
     * onDestroy.
     */
    @Inject
    ProductDetailsPresenter presenter;

    /**
     * Refreshed from the "login" preference on every onResume.
     */
    private boolean is_login = false;
    /**
     * Launch source read in initView; the value "advertising" makes both the return button and the
     * back key go through toNextActivity.
     */
    private String from = null;
    /**
     * Banner from onCheckResult; while it is null, clicks on rlCheck do nothing.
     */
    private ProjectCheckBean.ProductDetailBannerBean bean = null;
    /**
     * True between onResume and onPause; it is static, so one value is shared by every instance of
     * this activity.
     */
    public static boolean isForeground = false;
    /**
     * Product from the last onResult that carried one; it is null before that and after onDestroy,
     * and while null the submit button and rlCheck ignore clicks.
     */
    ProductBean pBean;
    private static final int WRITE_H5_INFO = 10;

    @Override
    protected void initData() {

        // A missing product_id extra reads as 0 and fails this check, so the screen shows only a
        // toast and sends no request.
        if (getProductId() <= 0) {
            Toast.makeText(this, "id不对", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        // getType() is always 1, and getUid() is an empty string when no "user_id" preference is
        // stored.
        presenter.findProductInfoDetailsById(getProductId(), getType(), getUid());
        presenter.findAppOptionProductDetailBanner();
    }

    @Override
    protected void initView() {
        // Attaching here, before initData sends its requests, gives the presenter a view to report
        // results to.
        presenter.attachView(this);
        tvTitle.setText("产品详情");
        // Read once; toNextActivity and onKeyDown both compare it with "advertising".
        from = getIntent().getStringExtra("from");
    }


    @Override
    protected int setContentViewId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        is_login = SharedUtil.getBoolean(this, "login", false);
    }

    /**
     * btnSubmit needs a loaded product. A user with a stored id goes to WebViewActivity with the
     * product URL and id; otherwise Login2Activity gets the same data plus KEY_TO "WEB".
     */
    @OnClick({R.id.btnSubmit, R.id.im_product_return, R.id.rlCheck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (pBean == null)
                    return;
                // Login is judged by the user id cached in App, not by is_login or by the
                // preference that getUid reads.
                if (!TextUtils.isEmpty(App.getInstance().getStoredUserId())) {
                    //跳转H5
                    String url = pBean.getProduct_url();
                    // This URL and id check runs only on the logged-in path; the login path passes
                    // the values on unchecked.
                    if (TextUtils.isEmpty(url) || pBean.getId() <= 0) {
                        Toast.makeText(this, "产品地址不存在", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putLong("product_id", pBean.getId());
                    doIntent(WebViewActivity.class, bundle);
                    // 百度统计
                    StatService.onEvent(mContext, "doApply", "申请");
                    // 友盟统计
                    MobclickAgent.onEvent(mContext, "doApply");
                } else {
                    //跳转登录
                    Bundle bundle = new Bundle();
                    bundle.putString("url", pBean.getProduct_url());
                    bundle.putLong("product_id", pBean.getId());
                    bundle.putString("KEY_TO", "WEB");
                    doIntent(Login2Activity.class, bundle);
                }
                break;
            case R.id.im_product_return:

                toNextActivity();

                break;
            case R.id.rlCheck:
                // Both the banner and the product must have arrived; until then the click is
                // ignored.
                if (bean != null && pBean != null) {
                    if (!TextUtils.isEmpty(App.getInstance().getStoredUserId())) {
                        Bundle bundle = new Bundle();
                        Map<String, String> params = new HashMap<>();
                        // These parameters are appended to the banner's skip link by
                        // StringUtil.paramsToString to build the URL that the web view opens.
                        params.put("zqxquserid", App.getInstance().getStoredUserId());
                        params.put("zqxqappkey", "ZQXQ-SYD");
                        params.put("zqxqsource", "1");
                        params.put("zqxqchannel", App.getInstance().getChannel());
                        params.put("product_id", String.valueOf(pBean.getId()));
                        bundle.putString("url", StringUtil.paramsToString(bean.getSkip_content(), params));
                        doIntent(WebViewActivity.class, bundle);
                    } else {
                        // Unlike btnSubmit, no URL or KEY_TO is passed to the login screen here.
                        doIntent(Login2Activity.class);
                    }
                }
                break;
        }
    }

    /**
     * For an "advertising" launch, opens the next screen before closing this one: Login2Activity
     * with KEY_TO "main" when no user id is stored and the show_login preference equals 1,
     * otherwise MainActivity. For any other source it only finishes.
     */
    private void toNextActivity() {

        if (from != null && from.equals("advertising")) {
            if (TextUtils.isEmpty(getUid()) && SharedUtil.getInt(mContext, "show_login", 0) == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_TO", "main");
                doIntent(Login2Activity.class, bundle);
            } else {
                doIntent(MainActivity.class);
            }
        }

        // Runs on every path, so this screen is closed whatever was opened before it.
        finish();
    }


    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPause(this);
        // Cleared here so isForeground is false whenever the activity is not resumed.
        isForeground = false;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getUid() {

        // Returns "" when no user id is stored, which toNextActivity treats as logged out.
        return SharedUtil.getString(ProductDetailsActivity.this, "user_id", "");
    }

    @Override
    public long getProductId() {
        // Defaults to 0 when the extra is missing; initData rejects that value.
        return getIntent().getLongExtra("product_id", 0);
    }

    @Override
    public void onCheckResult(ProjectCheckBean beans) {
        // A null response or banner hides rlCheck and leaves the previous bean in place; a banner
        // with an empty skip link is still stored, but rlCheck is hidden so it cannot be clicked.
        if (beans != null && beans.getProduct_detail_banner() != null) {
            bean = beans.getProduct_detail_banner();
            if (TextUtils.isEmpty(bean.getSkip_content())) {
                rlCheck.setVisibility(View.GONE);
            } else {
                rlCheck.setVisibility(View.VISIBLE);
            }
        } else {
            rlCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(ProductBean productBean) {
        // Loading is dismissed here on success; onFailed ends it through showToastMsg.
        dismissLoading();
        // A null product leaves pBean and all views as they were; only the loading indicator is
        // removed.
        if (productBean != null) {
            // The detail-view analytics events are sent only when a product arrived.
            MobclickAgent.onEvent(mContext, "inDetails");
            StatService.onEvent(mContext, "inDetails", "申请");
            pBean = productBean;

            tvDetailsName.setText(TextUtils.isEmpty(pBean.getProduct_name()) ? "" : pBean.getProduct_name());

            String quick_time = pBean.getQuick_loan();
            // An empty quick-loan value falls back to "0分钟".
            tvDetailsFast.setText(TextUtils.isEmpty(quick_time) ? "0分钟" : quick_time);

            // All three term fields must be non-empty. The unit is matched by substring in the
            // order "D", "M", "Y", so "D" wins if a unit holds several. A unit containing none of
            // them leaves tvDetailsTime unchanged. E.g. unit "D", min "7", max "30" gives "贷款期限
            // 7-30天".
            if (!TextUtils.isEmpty(pBean.getNormal_term_unit()) && !TextUtils.isEmpty(pBean.getNormal_term_max()) &&
                    !TextUtils.isEmpty(pBean.getNormal_term_min())) {

                if (pBean.getNormal_term_unit().contains("D")) {
                    tvDetailsTime.setText(MessageFormat.format("贷款期限  {0}-{1}天",
                            pBean.getNormal_term_min(), pBean.getNormal_term_max()));
                } else if (pBean.getNormal_term_unit().contains("M")) {
                    tvDetailsTime.setText(MessageFormat.format("贷款期限  {0}-{1}个月",
                            pBean.getNormal_term_min(), pBean.getNormal_term_max()));
                } else if (pBean.getNormal_term_unit().contains("Y")) {
                    tvDetailsTime.setText(MessageFormat.format("贷款期限  {0}-{1}年",
                            pBean.getNormal_term_min(), pBean.getNormal_term_max()));
                }
            } else {
                tvDetailsTime.setText("");
            }

            // "D" gives the 日 suffix, "M" gives 月, and any other unit falls to 年, so unlike the
            // term a non-empty unit always produces text. E.g. rate "0.05" with unit "D" shows
            // "0.05%日".
            if (!TextUtils.isEmpty(pBean.getProduct_rate_units()) && !TextUtils.isEmpty(pBean.getProduct_new_rate())) {

                if (pBean.getProduct_rate_units().contains("D")) {
                    tvDetailsRate.setText(MessageFormat.format("{0}%日", pBean.getProduct_new_rate()));
                } else if (pBean.getProduct_rate_units().contains("M")) {
                    tvDetailsRate.setText(MessageFormat.format("{0}%月", pBean.getProduct_new_rate()));
                } else
                    tvDetailsRate.setText(MessageFormat.format("{0}%年", pBean.getProduct_new_rate()));
            } else {
                tvDetailsRate.setText("");
            }

            // Both limits must be positive, each formatted by NumberUtils.getLoanPrice; if either
            // is zero or negative the fixed "额度  0元" is shown.
            if (pBean.getMin_limit() > 0 && pBean.getMax_limit() > 0) {
                tvDetailsMoney.setText(MessageFormat.format("额度  {0}-{1}元",
                        NumberUtils.getLoanPrice(pBean.getMin_limit()), NumberUtils.getLoanPrice(pBean.getMax_limit())));
            } else {
                tvDetailsMoney.setText("额度  0元");
            }

            // Glide loads the logo asynchronously and centre-crops it into the image view;
            // with(this) ties the request to this activity's lifecycle.
            Glide.with(this).load(pBean.getProduct_logo()).centerCrop().into(tvDetailsLogo);

            //申请条件
            String tvDetailsRequirement_str = pBean.getApplication_requirement();
            // Every text row below follows the same rule: empty text hides the ll row, and any
            // other text shows the row and fills it. In the requirement, guideline and explanation
            // texts each "#" becomes a line break, so "A#B" shows on two lines.
            if (!TextUtils.isEmpty(tvDetailsRequirement_str)) {
                llDetailsRequirement.setVisibility(View.VISIBLE);
                // The contains check only picks a branch; replace would return text without "#"
                // unchanged anyway.
                if (tvDetailsRequirement_str.contains("#")) {
                    tvDetailsRequirement.setText(tvDetailsRequirement_str.replace("#", "\n"));
                } else {
                    tvDetailsRequirement.setText(pBean.getApplication_requirement());
                }
            } else {
                llDetailsRequirement.setVisibility(View.GONE);
            }
            //面向人群
            if (!TextUtils.isEmpty(pBean.getFace_crowd())) {
                llFaceCrowd.setVisibility(View.VISIBLE);
                tvFaceCrowd.setText(pBean.getFace_crowd());
            } else {
                llFaceCrowd.setVisibility(View.GONE);
            }
            //审核方式
            if (!TextUtils.isEmpty(pBean.getApproval_manner())) {
                llApprovalManner.setVisibility(View.VISIBLE);
                tvApprovalManner.setText(pBean.getApproval_manner());
            } else {
                llApprovalManner.setVisibility(View.GONE);
            }
            //放款方式
            if (!TextUtils.isEmpty(pBean.getAccount_manner())) {
                llAccountManner.setVisibility(View.VISIBLE);
                tvAccountManner.setText(pBean.getAccount_manner());
            } else {
                llAccountManner.setVisibility(View.GONE);
            }
            //还款方式
            if (!TextUtils.isEmpty(pBean.getPayment_way())) {
                llPayWay.setVisibility(View.VISIBLE);
                tvPayWay.setText(pBean.getPayment_way());
            } else {
                llPayWay.setVisibility(View.GONE);
            }
            //提前还款
            if (!TextUtils.isEmpty(pBean.getAdvance_repay())) {
                llAdvanceRepay.setVisibility(View.VISIBLE);
                tvAdvanceRepay.setText(pBean.getAdvance_repay());
            } else {
                llAdvanceRepay.setVisibility(View.GONE);
            }
            //申请流程
            String application_guidelines_str = pBean.getApplication_guidelines();
            if (!TextUtils.isEmpty(application_guidelines_str)) {
                llApplicationGuidelines.setVisibility(View.VISIBLE);

                if (application_guidelines_str.contains("#")) {
                    application_guidelines.setText(application_guidelines_str.replace("#", "\n"));
                } else {
                    application_guidelines.setText(application_guidelines_str);
                }
            } else {
                llApplicationGuidelines.setVisibility(View.GONE);
            }
            //实际到账
            if (!TextUtils.isEmpty(pBean.getActual_amount())) {
                llActualAmount.setVisibility(View.VISIBLE);
                tvActualAmount.setText(pBean.getActual_amount());
            } else {
                llActualAmount.setVisibility(View.GONE);
            }
            //逾期算法
            if (!TextUtils.isEmpty(pBean.getOverdue_algorithm())) {
                llOverdueAlgorithm.setVisibility(View.VISIBLE);
                tvOverdueAlgorithm.setText(pBean.getOverdue_algorithm());
            } else {
                llOverdueAlgorithm.setVisibility(View.GONE);
            }
            //回款方式
            if (!TextUtils.isEmpty(pBean.getPayment_method())) {
                llPaymentMethod.setVisibility(View.VISIBLE);
                tvPaymentMethod.setText(pBean.getPayment_method());
            } else {
                llPaymentMethod.setVisibility(View.GONE);
            }
            //支持征信
            if (!TextUtils.isEmpty(pBean.getIs_credit())) {
                isCredit.setText(pBean.getIs_credit());
                llIsCredit.setVisibility(View.VISIBLE);
            } else {
                llIsCredit.setVisibility(View.GONE);
            }
            //是否可携带金额
            if (!TextUtils.isEmpty(pBean.getIs_carry_amount())) {
                ll_is_carry_amount.setVisibility(View.VISIBLE);
                is_carry_amount.setText(pBean.getIs_carry_amount());
            } else {
                ll_is_carry_amount.setVisibility(View.GONE);
            }
            // The product explanation also has every "#" turned into a line break.
            String product_explain_str = pBean.getProduct_explain();
            if (!TextUtils.isEmpty(pBean.getProduct_explain())) {
                ll_product_explain.setVisibility(View.VISIBLE);
                if (product_explain_str.contains("#")) {
                    product_explain.setText(product_explain_str.replace("#", "\n"));
                } else {
                    product_explain.setText(product_explain_str);
                }
            } else {
                ll_product_explain.setVisibility(View.GONE);
            }
            //所需材料
            if (!TextUtils.isEmpty(pBean.getWant_material())) {
                llWantMaterial.setVisibility(View.VISIBLE);
                tvWantMaterial.setText(pBean.getWant_material());
            } else {
                llWantMaterial.setVisibility(View.GONE);
            }
            // This overrides the llWantMaterial visibility set just above. A type containing
            // "city" hides llExplain and shows llWantMaterial, even when its text is empty. Any
            // other type, null included, shows llExplain and hides llWantMaterial.
            if (pBean.getProType() != null && pBean.getProType().contains("city")) {
                llExplain.setVisibility(View.GONE);
                llWantMaterial.setVisibility(View.VISIBLE);
            } else {
                llExplain.setVisibility(View.VISIBLE);
                llWantMaterial.setVisibility(View.GONE);
            }
        }
    }

    /**
     * showToastMsg only ends the loading here, so failures give no message.
     */
    @Override
    public void onFailed(ApiException e) {
        showToastMsg(e.getMessage());
    }

    @Override
    public void showToastMsg(String msg) {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this destroyed view; pBean is then
        // cleared so later clicks find no product.
        presenter.detachView();
        pBean = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For an "advertising" launch every key is consumed by returning true, and only BACK runs
        // toNextActivity. For other sources the default key handling applies.
        if (from != null && from.equals("advertising")) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                toNextActivity();

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
