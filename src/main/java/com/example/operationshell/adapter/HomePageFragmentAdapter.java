/*
 * Feeds a RecyclerView with a banner header followed by one product card per HomePageBean.
 * getItemViewType gives type 1 to position 0 and type 2 to every other row, and onCreateViewHolder
 * inflates the banner or card layout from that type. onBindViewHolder reads list entry position -
 * 1 for each card, which is why getItemCount is the list size plus one. Taps on a card's apply
 * text reach the OnClickApply callback with that list index. updataDataSouce refills the same list
 * object the constructor received and rebinds all rows.
 */
package com.example.operationshell.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.operationshell.R;
import com.example.operationshell.bean.HomePageBean;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.DepthPageTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragmentAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, as the constructor assigns it; updataDataSouce clears and refills this
     * object, so the caller's list changes with it.
     */
    private List<HomePageBean> list;

    public HomePageFragmentAdapter(Context context, List<HomePageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_page_top_banner, parent, false));
        } else {
            return new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recyclerview_home_page, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each bind of the header builds a new three-image list and sets up the banner again with
        // a fresh ImageAdapter.
        if (position == 0) {
            List<Integer> imageList = new ArrayList<>();
            imageList.add(R.drawable.banner1_home_page);
            imageList.add(R.drawable.banner2_home_page);
            imageList.add(R.drawable.banner3_home_page);
            initBanneer(((BannerViewHolder)holder).banner, imageList);
        } else {
            // Row n shows list entry n - 1: with three products, rows 1 to 3 show entries 0 to 2.
            if (list != null && list.size() > 0) {
                Gson gson = new Gson();
                Log.i("test", gson.toJson(list.get(position-1)));
                // Fills the three descriptions from the first three comma-separated parts, and any
                // parts beyond the third are not shown; fewer than three parts throw
                // ArrayIndexOutOfBoundsException.
                String[] featureArr = list.get(position-1).getProduct_feature().split("\\,");
                ContentViewHolder viewHolder = (ContentViewHolder) holder;
                viewHolder.tvTitleHead.setText(list.get(position-1).getProduct_name());
                viewHolder.tvTitleDesc1.setText(featureArr[0]);
                viewHolder.tvTitleDesc2.setText(featureArr[1]);
                viewHolder.tvTitleDesc3.setText(featureArr[2]);
                // For example, a minimum of 1000 and a maximum of "20000" give "1000-2万".
                viewHolder.tvLimitRangeDesc.setText(list.get(position-1).getMin_limit() + "-" + getMax(list.get(position-1).getMax_limit()));
                viewHolder.tvInterestRateDesc.setText(list.get(position-1).getProduct_rate() + "%");
                viewHolder.tvTimePaymentDesc.setText(list.get(position-1).getLoan_time());
                // The listener reports the list index, not the adapter position; it is captured at
                // bind time and replaced on each rebind.
                viewHolder.tvApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickApply != null) {
                            onClickApply.onClick(position - 1);
                        }

                    }
                });
                // Glide loads the logo asynchronously and drops any earlier request on this
                // recycled ImageView.
                Glide.with(context).load(list.get(position-1).getProduct_logo()).into(viewHolder.ivHead);
            }
        }
    }

    /**
     * Clears before copying, so passing the very list this adapter already holds would leave it
     * empty.
     */
    public void updataDataSouce(List<HomePageBean> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Turns a digit string into its first digit plus a unit chosen by length, dropping every later
     * digit: "500" gives "5百", "20000" gives "2万" and "150000" gives "1十万". Lengths outside 3 to 8
     * give an empty string, and an empty input throws StringIndexOutOfBoundsException at
     * substring.
     */
    private String getMax(String max) {
        int length = max.length();
        String first = max.substring(0, 1);
        if (length == 3) {   // 百位数
            return first + "百";
        } else if (length == 4) {  // 千位数
            return first + "千";
        } else if (length == 5) {  // 万
            return first + "万";
        } else if (length == 6) {  // 十万
            return first + "十万";
        } else if (length == 7) {   // 百万
            return first + "百万";
        } else if (length == 8) {
            return first + "千万";
        }
        return "";
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the banner header; the values 1 and 2 are read back only in
        // onCreateViewHolder.
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        // The extra row is the banner, so the header still shows when the list is empty.
        return list.size() + 1;
    }

    /**
     * Indicator colours, margins, widths and the depth page transition are all set before start()
     * is called.
     */
    private void initBanneer(Banner banner, List<Integer> list) {
        banner.setAdapter(new ImageAdapter(list));
        banner.setIndicator(new CircleIndicator(context));
        banner.setIndicatorSelectedColorRes(R.color.white);
        banner.setIndicatorNormalColorRes(R.color.trans);
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setIndicatorMargins(new IndicatorConfig.Margins(BannerUtils.dp2px(10)));
        banner.setIndicatorWidth(10, 20);
        banner.setPageTransformer(new DepthPageTransformer());
        banner.start();
    }


    /**
     * Every card view is looked up once when the holder is created, so binds only set text and
     * images.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitleHead;
        TextView tvTitleDesc1; // 每个机构的特性  feature
        TextView tvTitleDesc2;
        TextView tvTitleDesc3;

        TextView tvLimitRange;
        TextView tvLimitRangeDesc;
        TextView tvInterestRate;
        TextView tvInterestRateDesc;
        TextView tvTimePayment;
        TextView tvTimePaymentDesc;
        TextView tvApply;
        ImageView ivHead;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvTitleHead = itemView.findViewById(R.id.tv_head_title_item_recyclerview_home_page);
            this.tvTitleDesc1 = itemView.findViewById(R.id.tv_desc1_title_item_recyclerview_home_page);
            this.tvTitleDesc2 = itemView.findViewById(R.id.tv_desc2_title_item_recyclerview_home_page);
            this.tvTitleDesc3 = itemView.findViewById(R.id.tv_desc3_title_item_recyclerview_home_page);

            this.tvLimitRange = itemView.findViewById(R.id.tv_limit_range_title_item_recyclerview_home_page);
            this.tvLimitRangeDesc = itemView.findViewById(R.id.tv_limit_range_desc_title_item_recyclerview_home_page);
            this.tvInterestRate = itemView.findViewById(R.id.tv_interest_rate_title_item_recyclerview_home_page);
            this.tvInterestRateDesc = itemView.findViewById(R.id.tv_interest_rate_desc_title_item_recyclerview_home_page);
            this.tvTimePayment = itemView.findViewById(R.id.tv_time_payment_title_item_recyclerview_home_page);
            this.tvTimePaymentDesc = itemView.findViewById(R.id.tv_time_payment_desc_desc_title_item_recyclerview_home_page);
            this.tvApply = itemView.findViewById(R.id.tv_apply_title_item_recyclerview_home_page);
            this.ivHead = itemView.findViewById(R.id.iv_head_item_recyclerview_home_page);
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        Banner banner;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.banner = itemView.findViewById(R.id.banner_item_home_page_top_banner);
        }
    }

    /**
     * Null until setOnClickApply is called; taps are ignored while it is null.
     */
    public OnClickApply onClickApply;

    public interface OnClickApply {
        void onClick(int position);
    }

    public void setOnClickApply(OnClickApply onClickApply) {
        this.onClickApply = onClickApply;
    }
}
