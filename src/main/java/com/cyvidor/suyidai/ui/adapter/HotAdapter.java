/*
 * Lays out the hot market page as rows of three types. A banner row fills a horizontal strip with
 * HotBannerAdapter. Two list types, ITEM and ITEM2, share item_home_market_list and fill a
 * vertical nested list with HotListAdapter. The ITEM and ITEM2 branches run identical steps; each
 * bind builds a fresh layout manager and adapter, so recycled rows show the current item's data.
 */
package com.cyvidor.suyidai.ui.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.MarketBean;
import com.cyvidor.suyidai.utils.AppUtils;
import com.cyvidor.suyidai.widget.DividerItemDecoration;

import java.util.List;

public class HotAdapter extends BaseMultiItemQuickAdapter<MarketBean, BaseViewHolder> {

    public HotAdapter(List<MarketBean> data) {
        super(data);
        addItemType(MarketBean.ITEM, R.layout.item_home_market_list);
        addItemType(MarketBean.BANNER, R.layout.item_hot_banner);
        addItemType(MarketBean.ITEM2, R.layout.item_home_market_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, MarketBean item) {
        // A 1dp divider, converted to pixels and drawn in the background colour, is built on every
        // bind but added only to a list that has none yet.
        DividerItemDecoration decoration = new DividerItemDecoration(0,
                AppUtils.dip2px(1f),
                ContextCompat.getColor(mContext, R.color.background));
        switch (item.getItemType()){
            case MarketBean.BANNER:
                // Horizontal and not reversed, so banners scroll sideways in list order.
                LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false);
                RecyclerView bannerRecyclerView = helper.getView(R.id.hot_banner_list);
                bannerRecyclerView.setLayoutManager(manager);
                bannerRecyclerView.setAdapter(new HotBannerAdapter(item.getBannerBeans()));
                break;
            case MarketBean.ITEM2:
                LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
                RecyclerView listRecyclerView = helper.getView(R.id.home_market_list);
                listRecyclerView.setLayoutManager(manager2);
                // A recycled list keeps the divider from its first bind.
                if (listRecyclerView.getItemDecorationCount() == 0) {
                    listRecyclerView.addItemDecoration(decoration);
                }
                HotListAdapter adapter2 = new HotListAdapter(item.getRecords());
                listRecyclerView.setAdapter(adapter2);
                break;
            case MarketBean.ITEM:
                LinearLayoutManager manager3 = new LinearLayoutManager(mContext);
                RecyclerView listRecyclerView3 = helper.getView(R.id.home_market_list);
                listRecyclerView3.setLayoutManager(manager3);
                // This repeats the check in ITEM2, so rebinding a recycled row never stacks a
                // second divider.
                if (listRecyclerView3.getItemDecorationCount() == 0) {
                    listRecyclerView3.addItemDecoration(decoration);
                }
                HotListAdapter adapter3 = new HotListAdapter(item.getRecords());
                listRecyclerView3.setAdapter(adapter3);
                break;
        }
    }
}
