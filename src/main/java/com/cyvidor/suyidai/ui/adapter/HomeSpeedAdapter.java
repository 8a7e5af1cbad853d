/*
 * Feeds the home page's fast-loan grid from a list of MarketBean.RecordsBean, one cell per record,
 * using the view-holder pattern. A new cell is inflated and its views are cached in a ViewHolder
 * stored as its tag; a recycled cell reuses that tag. Each bind fills the name, the top limit and
 * the logo, then sets a click listener whose target depends on the show_page flag and on whether a
 * user_id is stored.
 */
package com.cyvidor.suyidai.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.MarketBean;
import com.cyvidor.suyidai.ui.activity.LoginActivity;
import com.cyvidor.suyidai.ui.activity.ProductDetailsActivity;
import com.cyvidor.suyidai.ui.activity.WebViewActivity;
import com.cyvidor.suyidai.utils.NumberUtils;
import com.cyvidor.suyidai.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页极速放款
 */

public class HomeSpeedAdapter extends BaseAdapter {

    /**
     * The constructor argument replaces this list, so it can be null; getCount treats null as
     * empty.
     */
    private List<MarketBean.RecordsBean> data = new ArrayList<>();
    private Context context;

    public HomeSpeedAdapter(List<MarketBean.RecordsBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Null data yields 0 cells, so getView is not asked for any position.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the records.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView==null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_speed_loan, null);
            viewHolder.imHomeSpeedName = convertView.findViewById(R.id.imHomeSpeedName);
            viewHolder.imHomeSpeedPrice = convertView.findViewById(R.id.imHomeSpeedPrice);
            viewHolder.imageView = convertView.findViewById(R.id.imHomeSpeedLogo);
            viewHolder.rlSpeed = convertView.findViewById(R.id.rlSpeed);
            // The tag carries the holder to later calls that receive this view back as
            // convertView.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        viewHolder.imHomeSpeedName.setText(data.get(position).getProduct_name());
        // Only max_limit is shown in this cell, formatted by NumberUtils.getLoanPrice.
        viewHolder.imHomeSpeedPrice.setText(NumberUtils.getLoanPrice(data.get(position).getMax_limit()));
        Glide.with(context).load(data.get(position).getProduct_logo()).centerCrop().into(viewHolder.imageView);

        // Each bind replaces the listener with one that captures the final position, so a recycled
        // cell always acts on its current record.
        viewHolder.rlSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context != null){
                    // With a null default, a missing user_id counts as logged out through
                    // TextUtils.isEmpty, the same as an empty one.
                    String userId = SharedUtil.getString(context, "user_id",null);
                    // Follows the same rule as the home hot list: show_page 0 takes the web-page
                    // route, which needs login, and any other value opens the details screen.
                    if(SharedUtil.getInt(context,"show_page",0) == 0){
                        if (TextUtils.isEmpty(userId)){
                            Intent intent = new Intent(context,LoginActivity.class);
                            context.startActivity(intent);
                        }else {
                            // Apply events are logged to both analytics services only on the
                            // logged-in web route.
                            MobclickAgent.onEvent(context,"doApply");
                            StatService.onEvent(context, "doApply", "申请");
                            Intent intent = new Intent(context, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url",data.get(position).getProduct_url());
                            // product_id is stored as a long, next to the url string.
                            bundle.putLong("product_id",data.get(position).getId());
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }else {
                        Intent intent = new Intent(context, ProductDetailsActivity.class);
                        intent.putExtra("product_id",data.get(position).getId());
                        context.startActivity(intent);
                    }
                }
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        private ImageView imageView;
        private TextView imHomeSpeedName;
        private TextView imHomeSpeedPrice;
        private RelativeLayout rlSpeed;
    }
}
