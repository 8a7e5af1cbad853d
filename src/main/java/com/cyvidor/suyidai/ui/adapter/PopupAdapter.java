/*
 * Shows each MarketPopupBean's screen name in an item_popup row and colours the row at
 * currentPosition orange and every other row white. The selected index lives only in
 * currentPosition. setCurrentPosition does not refresh the list, so the caller must redraw it for
 * a new highlight to appear. getItem returns the position itself, so callers read beans from their
 * own list.
 */
package com.cyvidor.suyidai.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.bean.MarketPopupBean;

import java.util.List;

public class PopupAdapter extends BaseAdapter {

    private Context context;
    private List<MarketPopupBean> data;
    /**
     * -1 matches no row, because positions start at 0, so no row is highlighted until a position
     * is set.
     */
    private int currentPosition = -1;


    public PopupAdapter(Context context, List<MarketPopupBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The list must be non-null because its size is read directly.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row reuses the ViewHolder stored in its tag and skips inflation and
        // findViewById.
        if (contentView == null) {
            holder = new ViewHolder();
            contentView = LayoutInflater.from(context).inflate(R.layout.item_popup, null);
            holder.textview = contentView.findViewById(R.id.tvPopupContent);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        if (getCurrentPosition() == 0) {
            holder.textview.setTextColor(context.getResources().getColor(R.color.orange));
        }

        // The colour is set on every bind so that a reused row loses a stale orange. For example,
        // with currentPosition 2, row 2 is orange and rows 0, 1 and 3 are white.
        if (getCurrentPosition() == position) {
            holder.textview.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.textview.setTextColor(context.getResources().getColor(R.color.white));
        }
        holder.textview.setText(data.get(position).getScreen_name());
        return contentView;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private static class ViewHolder {
        TextView textview;
    }
}
