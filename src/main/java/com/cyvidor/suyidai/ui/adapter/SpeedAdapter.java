/*
 * Binds market product records to include_market rows. Each row shows the name, a limit range, the
 * loan term with its unit, the rate with its unit, the logo, a feature tag, the applicant count
 * and three tag icons. The adapter is created without data, so rows appear only after the base
 * adapter's data is set. Every visibility is set in both branches, so a recycled row never keeps
 * another item's icon. The apply button is a child click target that the hosting screen handles
 * through the base adapter's item-child click listener.
 */
package com.cyvidor.suyidai.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.MarketBean;
import com.cyvidor.suyidai.utils.NumberUtils;

public class SpeedAdapter extends BaseQuickAdapter<MarketBean.RecordsBean, BaseViewHolder> {

    public SpeedAdapter() {
        // No list is passed, so the base adapter starts empty.
        super(R.layout.include_market);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketBean.RecordsBean item) {
        helper.setText(R.id.tvMarketName, item.getProduct_name());
        //额度
        helper.setText(R.id.tvMarketPrice, NumberUtils.getLoanPrice(item.getMin_limit()) + "-" + NumberUtils.getLoanPrice(item.getMax_limit()));
        //期限
        if (!TextUtils.isEmpty(item.getNormal_term_unit()) && !TextUtils.isEmpty(item.getNormal_term_max()) && !TextUtils.isEmpty(item.getNormal_term_min())) {
            // The term is shown only when the unit, min and max are all non-empty. For example,
            // min "7", max "30" and unit "D" give "7-30" and 天.
            helper.setText(R.id.tvMarketTime, item.getNormal_term_min() + "-" + item.getNormal_term_max());

            // D is tested before M and Y, the reverse of the rate block's order, so a unit string
            // such as "DM" reads as days here.
            if (item.getNormal_term_unit().contains("D")) {
                helper.setText(R.id.tvMonthUnit, "天");
            } else if (item.getNormal_term_unit().contains("M")) {
                helper.setText(R.id.tvMonthUnit, "个月");
            } else if (item.getNormal_term_unit().contains("Y")) {
                helper.setText(R.id.tvMonthUnit, "年");
            }
        } else {
            // If any term field is empty, the row falls back to "1" with 天.
            helper.setText(R.id.tvMarketTime, "1");
            helper.setText(R.id.tvMonthUnit, "天");
        }


        //利率
        if (!TextUtils.isEmpty(item.getProduct_rate_units()) && !TextUtils.isEmpty(item.getProduct_new_rate())) {
            // M wins over Y and D because it is tested first. A units string with none of the
            // three letters sets neither rate view.
            if (item.getProduct_rate_units().contains("M")) {
                //月利率
                helper.setText(R.id.tvMarketRate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvMarketRateUnit, "月利率");
            } else if (item.getProduct_rate_units().contains("Y")) {
                //年利率
                helper.setText(R.id.tvMarketRate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvMarketRateUnit, "年利率");
            } else if (item.getProduct_rate_units().contains("D")) {
                //日利率
                helper.setText(R.id.tvMarketRate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvMarketRateUnit, "日利率");
            }
        } else {
            // When the units or the rate is empty, the row shows a generic label and "0%".
            helper.setText(R.id.tvMarketRateUnit, "利率");
            helper.setText(R.id.tvMarketRate, "0%");
        }
        Glide.with(mContext)
                .load(item.getProduct_logo())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.imHotLogo));
        helper.setText(R.id.tvItemTag, item.getProduct_feature());
        helper.addOnClickListener(R.id.btnApply);
        //申请人数
        if (item.getProduct_applications() > 10000) {
            // Counts above 10000 are formatted by NumberUtils.getPv. Exactly 10000 stays raw,
            // giving "10000人申请".
            helper.setText(R.id.tvMarketNum, NumberUtils.getPv(item.getProduct_applications()) + "人申请");
        } else {
            helper.setText(R.id.tvMarketNum, item.getProduct_applications() + "人申请");
        }

        // imTagHot is shown only when is_hot is exactly 1.
        if (item.getIs_hot() == 1) {
            helper.setVisible(R.id.imTagHot, true);
        } else {
            helper.setVisible(R.id.imTagHot, false);
        }
        // The threshold is strict: 120001 applicants shows imTagHeight and 120000 hides it.
        if (item.getProduct_applications() > 120000) {
            helper.setVisible(R.id.imTagHeight, true);
        } else {
            helper.setVisible(R.id.imTagHeight, false);
        }
        // imTagNew follows is_interest == 1.
        if (item.getIs_interest() == 1) {
            helper.setVisible(R.id.imTagNew, true);
        } else {
            helper.setVisible(R.id.imTagNew, false);
        }
    }
}
