/*
 * Drives the home page list with two row types: a recommend row holding a grid filled by
 * HomeSpeedAdapter, and a hot row holding a vertical nested RecyclerView filled by HotListAdapter.
 * The listener passed to the constructor is forwarded to each inner hot list for child clicks. Row
 * clicks are handled here, choosing among the login, web view and product details screens from
 * stored flags.
 */
package com.cyvidor.suyidai.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.HomeBean;
import com.cyvidor.suyidai.bean.MarketBean;
import com.cyvidor.suyidai.ui.activity.LoginActivity;
import com.cyvidor.suyidai.ui.activity.ProductDetailsActivity;
import com.cyvidor.suyidai.ui.activity.WebViewActivity;
import com.cyvidor.suyidai.utils.SharedUtil;
import com.cyvidor.suyidai.widget.MyGridView;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {

    private OnItemChildClickListener onItemChildClickListener;

    public HomeAdapter(List<HomeBean> data, OnItemChildClickListener onItemChildClickListener) {
        super(data);
        // Each item type is tied to its layout here; HomeBean.getItemType picks which case convert
        // runs.
        addItemType(HomeBean.TYPE_RECOMMEND,R.layout.item_home_market_recommend);
        addItemType(HomeBean.TYPE_HOT, R.layout.item_home_market_list);
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        switch (item.getItemType()){
            case HomeBean.TYPE_HOT:
                // A new layout manager and adapter are built every time the row is bound, so a
                // recycled row always shows the current item's list.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                RecyclerView listRecyclerView = helper.getView(R.id.home_market_list);
                listRecyclerView.setLayoutManager(manager);
                // Nested scrolling is off so the inner list does not take scroll gestures from the
                // outer list.
                listRecyclerView.setNestedScrollingEnabled(false);
                HotListAdapter adapter = new HotListAdapter(item.getHotList());
                listRecyclerView.setAdapter(adapter);
                if(onItemChildClickListener != null)adapter.setOnItemChildClickListener(onItemChildClickListener);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MarketBean.RecordsBean bean = (MarketBean.RecordsBean)adapter.getItem(position);
                        String userId = SharedUtil.getString(mContext, "user_id","");
                        // A click is ignored when there is no bean, the id is 0 or less, or
                        // product_url is empty.
                        if(bean == null || bean.getId() <= 0 || TextUtils.isEmpty(bean.getProduct_url())) return;
                        // When show_page is 0, which is also the default, a logged-in user gets
                        // the product URL in WebViewActivity and a user with no stored user_id is
                        // sent to login. Any other value opens ProductDetailsActivity with only
                        // the id, whether or not the user is logged in.
                        if(SharedUtil.getInt(mContext,"show_page",0) == 0) {
                            if(TextUtils.isEmpty(userId)){
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            }else {
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                intent.putExtra("product_id", bean.getId());
                                intent.putExtra("url", bean.getProduct_url());
                                mContext.startActivity(intent);
                            }
                        }else {
                            Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                            intent.putExtra("product_id", bean.getId());
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
            case HomeBean.TYPE_RECOMMEND:
                MyGridView gridView = helper.getView(R.id.gridView);
                // The grid adapter gets mContext so its own click handling can start activities.
                HomeSpeedAdapter speedAdapter = new HomeSpeedAdapter(item.getSpeedBeans(),mContext);
                gridView.setAdapter(speedAdapter);
                break;
        }
    }
}
