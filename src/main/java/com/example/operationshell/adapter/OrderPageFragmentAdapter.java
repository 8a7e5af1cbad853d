/*
 * Feeds a RecyclerView with one order row per OrderPageBean. onBindViewHolder writes the order
 * number, product name, amount, term in months, remaining amount and rate into the row. It turns
 * the state code into a label through getStatueCodeForStr and shows the cancel action only for
 * state 0. A cancel tap reaches the OnPositionClick callback with the row position, and updataData
 * refills the list the constructor received and rebinds every row.
 */
package com.example.operationshell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.operationshell.R;
import com.example.operationshell.bean.OrderPageBean;

import java.util.HashMap;
import java.util.List;

public class OrderPageFragmentAdapter extends RecyclerView.Adapter {
    /**
     * Stores the state last bound at each position; entries are overwritten on rebind and never
     * removed, so positions beyond a shrunken list keep their old values.
     */
    private HashMap<Integer, Integer> stateByPosition = new HashMap<>();
    private List<OrderPageBean> list;
    private Context context;

    public OrderPageFragmentAdapter(Context context, List<OrderPageBean> list) {
        this.list = list;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recyclerview_order_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            stateByPosition.put(position, list.get(position).getState());
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            viewHolder.tvOrderNum.setText("订单号:" + list.get(position).getId());
            viewHolder.tvOrganName.setText(list.get(position).getProduct_name());
            viewHolder.tvAmount.setText("" + list.get(position).getAmount());
            viewHolder.tvDate.setText(list.get(position).getDeadline() + "个月");
            viewHolder.tvStillAmount.setText(list.get(position).getStill_amount()+"元");
            viewHolder.tvMonthRate.setText(list.get(position).getProduct_rate() + "%");
            viewHolder.tvStatue.setText(getStatueCodeForStr(list.get(position).getState()));
            // Both branches set visibility because holders are recycled: a row reused from a
            // state-0 order must hide the cancel action again.
            if (stateByPosition.get(position) != 0) {
                viewHolder.tvCancel.setVisibility(View.GONE);
            } else {
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
            }

            viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPositionClick != null) {
                        // Reports the adapter position captured at bind time; updataData's
                        // notifyDataSetChanged rebinds the rows, so this follows list changes.
                        onPositionClick.onClick(position);
                    }
                }
            });
        }
    }


    private String getMax(String max) {
        int length = max.length();
        String first = max.substring(0, 1);
        if (length == 3) {   // 百位数
            return first + "百";
        } else if (length == 4) {  // 千位数
            return first + "千";
        } else if (length == 5) {  // 万
            return first + "w";
        } else if (length == 6) {  // 十万
            return max.substring(0, 2) + "w";
        } else if (length == 7) {   // 百万
            return max.substring(0, 3) + "w";
        } else if (length == 8) {
            return max.substring(0, 4) + "w";
        }
        return "";
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears before copying, so passing the list this adapter already holds would empty it.
     */
    public void updataData(List<OrderPageBean> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }


    public class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNum;
        TextView tvOrganName;
        TextView tvAmount;
        TextView tvDate;
        TextView tvStillAmount;
        TextView tvMonthRate;
        TextView tvStatue;
        TextView tvCancel;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);

            tvOrderNum = itemView.findViewById(R.id.tv_order_num_item_fragment_order_page);
            tvOrganName = itemView.findViewById(R.id.tv_organ_name_desc_fragment_order_page);
            tvAmount = itemView.findViewById(R.id.tv_apply_amount_desc_fragment_order_page);
            tvDate = itemView.findViewById(R.id.tv_loan_date_desc_fragment_order_page);
            tvStillAmount = itemView.findViewById(R.id.tv_repaid_desc_fragment_order_page);
            tvMonthRate = itemView.findViewById(R.id.tv_month_inerest_desc_fragment_order_page);
            tvStatue = itemView.findViewById(R.id.tv_status_desc_fragment_order_page);
            tvCancel = itemView.findViewById(R.id.tv_opreation_fragment_order_page);
        }
    }

    /**
     * Null until setOnPositionClick is called; taps are ignored while it is null.
     */
    public OnPositionClick onPositionClick;

    public void setOnPositionClick(OnPositionClick onPositionClick) {
        this.onPositionClick = onPositionClick;
    }

    public interface OnPositionClick {
        void onClick(int position);
    }

    /**
     * Codes 0 to 3 map to the four labels, and any other code shows as empty text.
     */
    private String getStatueCodeForStr(int code) {
        switch (code) {
            case 0:
                return "待审核";
            case 1:
                return "审核通过";
            case 2:
                return "拒绝";
            case 3:
                return " 取消";
        }
        return "";
    }

}
