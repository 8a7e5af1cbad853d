/*
 * Collects a loan application and previews its cost before sending it. initView reads the user id,
 * product id, token and a comma-separated list of monthly rates from the launching intent, binds
 * the form and attaches the injected presenter. The amount field's watcher and the term picker
 * both parse the chosen term and call calculation to refresh the rate and total-repayment labels.
 * Tapping apply rechecks every field, recomputes the preview, shows a loading indicator and hands
 * the form to the presenter. The presenter's onSuccess or onFail ends the loading state and then
 * either opens the confirmation screen or shows the error.
 */
package com.example.operationshell.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.operationshell.R;
import com.example.operationshell.base.BaseActivity;
import com.example.operationshell.common.ActivityShellComponent;
import com.example.operationshell.contract.ShellApplyContract;
import com.example.operationshell.present.ShellApplyPresenter;
import com.example.operationshell.utils.AppUtils;
import com.example.operationshell.utils.StatusBarUtil;
import com.example.operationshell.utils.StringUtil;
import com.example.operationshell.utils.ToastUtils;
import com.galvoza.evderel.util.ApiException;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

public class ShellApplyActivity extends BaseActivity implements View.OnClickListener, ShellApplyContract.IView {
    private TextView tvTitle;
    private ImageView ivBack;
    private TextView tvDateSelect;
    private TextView tvMonthRate;
    private TextView tvTotalRepaymentAmount;
    private TextView tvApply;
    @Inject
    ShellApplyPresenter presenter;
    private TextView tvDate;
    private EditText edName;
    private EditText edCardNum;
    private EditText edTel;
    private EditText edAmount;
    String productId;
    String cardNum;
    String telphone;
    String realName;
    String amount;
    String token;
    String deadLine;
    String userId;
    /**
     * Holds comma-separated monthly rate percentages, where entry n-1 is the rate for an n-month
     * term. The list therefore needs at least twelve entries to cover every picker option.
     */
    String monthRate;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_shell_apply;
    }

    @Override
    protected void initView() {
        presenter.attachView(this);
        Bundle bundle = this.getIntent().getExtras();
        userId = bundle.getString("user_id");
        productId = bundle.getString("produce_id");
        token = bundle.getString("token");
        monthRate = bundle.getString("month_rate");
        tvApply = findViewById(R.id.tv_apply_activity_shell_apply);
        ivBack = findViewById(R.id.iv_title_return_shell);
        tvTitle = findViewById(R.id.tv_title_text_shell);
        // The screen title is the passed product title with a fixed suffix appended.
        tvTitle.setText(bundle.getString("title")+"放心贷");
        tvDateSelect = findViewById(R.id.tv_borrow_time_activity_apply_shell);
        tvMonthRate = findViewById(R.id.tv_month_rate_activity_shell_apply);
        tvTotalRepaymentAmount = findViewById(R.id.tv_total_repayment_amount_activity_shell_apply);
        edName = findViewById(R.id.ed_name_activity_apply_shell);
        edCardNum = findViewById(R.id.ed_id_card_num_activity_apply_shell);
        edTel = findViewById(R.id.ed_phone_num_activity_apply_shell);
        edAmount = findViewById(R.id.ed_apply_amount_activity_apply_shell);
        // tvDate and tvDateSelect are bound to the same view, so text written through one is read
        // back through the other.
        tvDate = findViewById(R.id.tv_borrow_time_activity_apply_shell);
        edAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes only when both a term and an amount are present. Clearing either
                // field leaves the last preview on screen.
                if (tvDate.getText().toString()!=null&&!tvDate.getText().toString().equals("")&&edAmount.getText().toString()!=null&&!edAmount.getText().toString().equals("")){
                    int month;
                    // Term labels have the form "N个月", so a label longer than three characters has
                    // a two-digit month. For example, "10个月" (4 chars) gives 10, while "3个月" (3
                    // chars) gives 3.
                    if (tvDate.getText().toString().length()>3){
                        month = Integer.parseInt(tvDate.getText().toString().substring(0,2));
                    }else {
                        month = Integer.parseInt(tvDate.getText().toString().substring(0,1));
                    }
                    // The amount text must parse as a decimal number, because calculation builds a
                    // BigDecimal from it.
                    calculation(monthRate.split(","), month,edAmount.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivBack.setOnClickListener(this);
        tvDateSelect.setOnClickListener(this);
        tvApply.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void inject(ActivityShellComponent activityShellComponent) {
        activityShellComponent.inject(this);
    }
    @Override

    protected void setStatusBar(){
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_return_shell){
            finish();
        }else if (v.getId() == R.id.tv_borrow_time_activity_apply_shell){
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hides the keyboard so it does not cover the picker. Any field's window token works
            // here, because all fields share one window.
            imm.hideSoftInputFromWindow(edName.getWindowToken(), 0);
            showOptionPickView();
        }else if (v.getId() == R.id.tv_apply_activity_shell_apply){
            // These lookups return the same views that initView already bound, so the references
            // do not change.
            edName = findViewById(R.id.ed_name_activity_apply_shell);
            edCardNum = findViewById(R.id.ed_id_card_num_activity_apply_shell);
            edTel = findViewById(R.id.ed_phone_num_activity_apply_shell);
            edAmount = findViewById(R.id.ed_apply_amount_activity_apply_shell);
            tvDate = findViewById(R.id.tv_borrow_time_activity_apply_shell);
            // All five fields must be non-empty; if any is empty, a toast asks the user to
            // complete the form.
            if (edName.getText().toString()!=null&&!edName.getText().toString().equals("")&&
                    edCardNum.getText().toString()!=null&&!edCardNum.getText().toString().equals("")&&
                    edTel.getText().toString()!=null&&!edTel.getText().toString().equals("")&&
                    edAmount.getText().toString()!=null&&!edAmount.getText().toString().equals("")&&
                    tvDate.getText().toString()!=null&&!tvDate.getText().toString().equals("")){
                // verifyPhone shows its own toast on failure. An ID number whose length is not
                // exactly 18 characters stops the submission with no message.
                if (verifyPhone(edTel.getText().toString())&&edCardNum.getText().toString().length()==18){

                    int month;
                    if (tvDate.getText().toString().length()>3){
                        month = Integer.parseInt(tvDate.getText().toString().substring(0,2));
                    }else {
                        month = Integer.parseInt(tvDate.getText().toString().substring(0,1));
                    }
                    // Refreshes the preview so the labels match the values about to be sent.
                    calculation(monthRate.split(","), month,edAmount.getText().toString());
                    showLoading();
                    // Sends the amount, ID number, term in months as a string, product id, name,
                    // phone and user id. The token read from the intent is not passed here.
                    presenter.postApply(this,edAmount.getText().toString(),
                            edCardNum.getText().toString(), month+"",
                            productId,edName.getText().toString(),
                            edTel.getText().toString(),userId);
                }
            }else {
                showToastMsg("请填写完整信息");
            }

        }
    }
    /**
     * An empty phone and a malformed phone each get their own toast. The method returns true only
     * when AppUtils.isMobileExact accepts the number.
     */
    private boolean verifyPhone(String phone) {

        if (StringUtil.isEmpty(phone)) {
            ToastUtils.shortToast(this, R.string.input_phone);
            return false;
        } else if (!AppUtils.isMobileExact(phone)) {
            ToastUtils.shortToast(this, R.string.input_right_phone);
            return false;
        }
        return true;
    }
    /**
     * Computes simple interest as total = amount / 100 × rate × months + amount, rounded half-up
     * to two decimals. For amount "1000", month 3 and rateList[2] "0.5": 1000/100 = 10, × 0.5 = 5,
     * × 3 = 15, + 1000 = 1015.00, shown as "1015.00元". month must lie between 1 and
     * rateList.length, or the index lookup throws.
     */
    private void calculation(String[] rateList,int month,String totalMoney){
        //月率
        tvMonthRate.setText(rateList[month-1]+"%");
        //借款金额
        BigDecimal totalMoneyBigDecimal = new BigDecimal(totalMoney);
        //批核的利率
        BigDecimal rateBigDecimal = new BigDecimal(rateList[month-1]);
        //月数
        BigDecimal monthNumBigDecimal = new BigDecimal(month);
        // Division by 100 always gives a terminating decimal, so divide without a scale or
        // rounding mode cannot throw here.
        BigDecimal result = (totalMoneyBigDecimal.divide(new BigDecimal("100"))).multiply(rateBigDecimal).multiply(monthNumBigDecimal).add(totalMoneyBigDecimal).setScale(2, BigDecimal.ROUND_HALF_UP);

        tvTotalRepaymentAmount.setText(result+"元");
    }
    /**
     * Offers twelve fixed term labels, "1个月" to "12个月". The picked index only selects a label, and
     * the month is later parsed back out of that label text.
     */
    private void showOptionPickView() {
        final ArrayList<String> options1Items = new ArrayList<>();
        options1Items.add("1个月");
        options1Items.add("2个月");
        options1Items.add("3个月");
        options1Items.add("4个月");
        options1Items.add("5个月");
        options1Items.add("6个月");
        options1Items.add("7个月");
        options1Items.add("8个月");
        options1Items.add("9个月");
        options1Items.add("10个月");
        options1Items.add("11个月");
        options1Items.add("12个月");
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = options1Items.get(options1);
                // Because this also updates tvDate, the check below sees the new term immediately.
                tvDateSelect.setText(tx);
                if (tvDate.getText().toString()!=null&&!tvDate.getText().toString().equals("")&&edAmount.getText().toString()!=null&&!edAmount.getText().toString().equals("")){
                    int month;
                    if (tvDate.getText().toString().length()>3){
                        month = Integer.parseInt(tvDate.getText().toString().substring(0,2));
                    }else {
                        month = Integer.parseInt(tvDate.getText().toString().substring(0,1));
                    }
                    calculation(monthRate.split(","), month,edAmount.getText().toString());
                }
            }
        }).build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    @Override
    public void onSuccess(String data) {
        dismissLoading();
        // Opens the confirmation screen and finishes this one, so Back does not return to the
        // filled form.
        doIntent(ShellApplyedActivity.class);
        finish();
    }

    @Override
    public void onFail(ApiException exception) {
        dismissLoading();
        // The loading state is cleared before the failure's message is shown as a toast.
        ToastUtils.shortToast(this,exception.getMessage());
    }
}
