/*
 * Lists orders, each showing the goods name and the time it was added, with an optional trailing
 * footer row. Tapping an order row opens OrderDetailActivity. The row's order_id goes under the
 * key "orderId", looked up from mList by the holder's current layout position.
 */
package com.cm.hunshijie.business.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.Order;
import com.cm.hunshijie.business.ui.order.OrderDetailActivity;
import com.cm.hunshijie.business.utils.ActivityUtils;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_FOOTER = 0;
    private final int TYPE_ITEM = 1;
    private boolean mShowFooter = true;
    private Activity activity;
    /**
     * This is shared by row binding and click handling, so changing it must be followed by a
     * notify call to keep positions in step.
     */
    private List<Order.Info> mList;
    public OrderAdapter(Activity context, List<Order.Info> list) {
        activity = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        // For example, 2 orders with the footer shown give 3 rows, and the footer sits at position
        // 2.
        int count = mShowFooter ? 1 : 0;
        if (mList != null) {
            count += mList.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position can be the footer, and only while the footer is shown.
        if (mShowFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_FOOTER
                ? new FooterViewHolder(LayoutInflater.from(activity).inflate(R.layout.footer, parent, false))
                : new OrderAdapter.DefaultViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_order,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The footer is not bound, which keeps every position passed to mList.get within the list.
        if (holder instanceof OrderAdapter.DefaultViewHolder) {
            OrderAdapter.DefaultViewHolder viewHolder = (OrderAdapter.DefaultViewHolder) holder;


            viewHolder.bindData(mList.get(position));
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }

    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.order_title)
        TextView title;
        @Bind(R.id.date)
        TextView date;
        public DefaultViewHolder(View itemView) {
            super(itemView);
          ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }


        public void bindData(Order.Info bean) {
            // good_name and add_time are shown exactly as received, with no formatting.
            title.setText(bean.good_name);
            date.setText(bean.add_time);

        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's current place in the list, so the id matches the
            // order on screen even after the list has changed.
            System.out.println(mList.get(getLayoutPosition()).order_id);
            Bundle bundle = new Bundle();
            // The detail screen receives the order through the "orderId" key of this bundle.
            bundle.putString("orderId",mList.get(getLayoutPosition()).order_id);
            ActivityUtils.startActivity(activity, OrderDetailActivity.class, bundle);
        }
    }

    public Order.Info getItem(int position) {
        // This gives null when there is no list, and throws for the footer's position.
        return mList == null ? null : mList.get(position);
    }

    public void isShowFooter(boolean showFooter) {
        // The caller must notify the adapter after changing this flag.
        mShowFooter = showFooter;
    }

    public boolean isShowFooter() {
        return mShowFooter;
    }

}
