/*
 * Binds each banner of the hot page to an image loaded with Glide. A tap opens the banner's link
 * in WebViewActivity, or the login screen when the app holds no stored user id. The item is final
 * so the click listener reads the banner bound at that moment.
 */
package com.cyvidor.suyidai.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvidor.suyidai.App;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.MarketBean;
import com.cyvidor.suyidai.ui.activity.LoginActivity;
import com.cyvidor.suyidai.ui.activity.WebViewActivity;

import java.util.List;

public class HotBannerAdapter extends BaseQuickAdapter<MarketBean.BannerBean, BaseViewHolder> {

    public HotBannerAdapter(List<MarketBean.BannerBean> data) {
        super(R.layout.item_banner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MarketBean.BannerBean item) {
        // The bundled icon_banner image shows while loading and when the load fails.
        Glide.with(mContext).load(item.getBanner_logo())
                .error(R.mipmap.icon_banner)
                .placeholder(R.mipmap.icon_banner)
                .into((ImageView) helper.getView(R.id.imBanner));
        helper.setOnClickListener(R.id.imBanner, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state comes from App.getInstance().getStoredUserId(); a null or empty id
                // routes to login.
                if(TextUtils.isEmpty(App.getInstance().getStoredUserId())){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // Only the link is passed; unlike product rows, no product_id goes with it.
                    intent.putExtra("url",item.getBanner_link());
                    mContext.startActivity(intent);
                }

            }
        });
    }

}
