/*
 * Binds loan products from CreditBean items into rows of a BaseQuickAdapter list using the
 * item_credit layout. convert fills the name, a limit range, the yearly rate and the logo, then
 * shows up to three feature tags split from a comma-separated string. Rows are recycled, so each
 * branch sets the visibility of every tag it touches.
 */
package com.cyvidor.suyidai.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.CreditBean;
import com.cyvidor.suyidai.utils.NumberUtils;

public class CreditAdapter extends BaseQuickAdapter<CreditBean, BaseViewHolder> {
    private Context mContext;
    public CreditAdapter(Context mContext) {
        super(R.layout.item_credit);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditBean item) {
        // A null item returns early, leaving the recycled row showing whatever it held before.
        if (item == null ) return;
        helper.setText(R.id.tvMarketItemName, item.getProduct_name()==null?"":item.getProduct_name());
        // The range is the min and max limit, each formatted by NumberUtils.getLoanPrice and
        // joined by "-". Both limits must be non-null because doubleValue is called on them.
        helper.setText(R.id.tvMarketItemPerson,
                NumberUtils.getLoanPrice(item.getMin_limit().doubleValue())+"-"+
                        NumberUtils.getLoanPrice(item.getMax_limit().doubleValue()));
        helper.setText(R.id.tvMarketRate,!TextUtils.isEmpty(item.getRate_of_year())? item.getRate_of_year():"");
        // Glide's load is tied to mContext, the context passed to the constructor.
        Glide.with(mContext).load
                (item.getProduct_logo())
                .into((ImageView) helper.getView(R.id.imMarketHeader));

        if(TextUtils.isEmpty(item.getProduct_feature())) {
            helper.getView(R.id.llMarketListTag).setVisibility(View.GONE);
        }else {
            // 复用的条目可能已被隐藏, 先恢复显示
            helper.getView(R.id.llMarketListTag).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvMarketListTag1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvMarketListTag2).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvMarketListTag3).setVisibility(View.VISIBLE);
            // Example: "fast,low,easy,more" gives four parts and the first three are shown, while
            // "fast,low" gives two and tag 3 is hidden. Java drops trailing empty parts, so ",,"
            // gives zero parts; the last branch then hides all three tags while their container
            // stays visible.
            String[] strs = item.getProduct_feature().split(",");
            if (strs.length > 2) {
                helper.setText(R.id.tvMarketListTag1, strs[0]);
                helper.setText(R.id.tvMarketListTag2, strs[1]);
                helper.setText(R.id.tvMarketListTag3, strs[2]);
            } else if (strs.length > 1) {
                helper.setText(R.id.tvMarketListTag1, strs[0]);
                helper.setText(R.id.tvMarketListTag2, strs[1]);
                helper.getView(R.id.tvMarketListTag3).setVisibility(View.GONE);
            } else if (strs.length > 0) {
                helper.getView(R.id.tvMarketListTag2).setVisibility(View.GONE);
                helper.getView(R.id.tvMarketListTag3).setVisibility(View.GONE);
                helper.setText(R.id.tvMarketListTag1, strs[0]);
            } else {
                helper.getView(R.id.tvMarketListTag1).setVisibility(View.GONE);
                helper.getView(R.id.tvMarketListTag2).setVisibility(View.GONE);
                helper.getView(R.id.tvMarketListTag3).setVisibility(View.GONE);
            }
        }
    }
}
