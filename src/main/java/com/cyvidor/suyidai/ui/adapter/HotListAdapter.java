/*
 * Binds each loan product record to an item_speed row. The row shows the product name, a limit
 * range built from two NumberUtils.getLoanPrice calls joined by "-", the rate with a unit label,
 * the applicant count, the review time text, the feature tag and a center-cropped logo loaded by
 * Glide. The apply button is registered as a child click target, so the hosting screen handles its
 * taps through the base adapter's item-child click listener.
 */
package com.cyvidor.suyidai.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.MarketBean;
import com.cyvidor.suyidai.utils.NumberUtils;

import java.util.List;

public class HotListAdapter extends BaseQuickAdapter<MarketBean.RecordsBean, BaseViewHolder> {
    public HotListAdapter(List<MarketBean.RecordsBean> data) {
        // The base adapter keeps this list as its data and inflates item_speed for every row.
        super(R.layout.item_speed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketBean.RecordsBean item) {
        //标题
        helper.setText(R.id.tvSpeedName, item.getProduct_name());
        //额度
        helper.setText(R.id.tvSpeedPrice, NumberUtils.getLoanPrice(item.getMin_limit()) + "-" + NumberUtils.getLoanPrice(item.getMax_limit()));
        // Both values must be non-null. A non-null units string that contains none of M, Y or D
        // sets neither rate view.
        if (item.getProduct_rate_units() != null && item.getProduct_new_rate() != null) {
            // The check uses contains, not equals, and M is tested first, so a units string such
            // as "YM" is labelled 月利率.
            if (item.getProduct_rate_units().contains("M")) {
                //月利率
                helper.setText(R.id.tvSpeedRate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvSpeedRateUnit, "月利率");
            } else if (item.getProduct_rate_units().contains("Y")) {
                //年利率
                helper.setText(R.id.tvSpeedRate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvSpeedRateUnit, "年利率");
            } else if (item.getProduct_rate_units().contains("D")) {
                //日利率
                helper.setText(R.id.tvSpeedRate, item.getProduct_new_rate() + "%");
                helper.setText(R.id.tvSpeedRateUnit, "日利率");
            }
        } else {
            // This fallback runs when either value is null: a generic label and "0%".
            helper.setText(R.id.tvSpeedRateUnit, "利率");
            helper.setText(R.id.tvSpeedRate, "0%");
        }
        //申请人数
        helper.setText(R.id.tvApplyNum, "" + item.getProduct_applications());
        //审核时间
        helper.setText(R.id.tvSpeedTime, item.getQuick_loan());
        //优势
        helper.setText(R.id.tvSpeedTag, item.getProduct_feature());
        //logo
        Glide.with(mContext)
                .load(item.getProduct_logo())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.imSpeedLogo));
        //申请按钮
        helper.addOnClickListener(R.id.tvSpeedApply);
    }
}
