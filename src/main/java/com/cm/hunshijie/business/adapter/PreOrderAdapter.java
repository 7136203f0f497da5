/*
 * Lists pre-orders, each showing the wedding name, the number of shops and the wedding date, with
 * an optional footer row at the end. Tapping a row opens PreOrderDetailActivity with the row's id
 * and the adapter's status. A click before setStatus has been given a non-empty value logs a
 * message and opens nothing, so callers must call setStatus after building the adapter.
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
import com.cm.hunshijie.business.bean.PreOrder;
import com.cm.hunshijie.business.ui.preorder.PreOrderDetailActivity;
import com.cm.hunshijie.business.utils.ActivityUtils;

import java.util.List;

public class PreOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not set by the constructor. It stays null until setStatus is called.
     */
    private String status;
    private Activity activity;
    private final int TYPE_FOOTER = 0;
    private final int TYPE_ITEM = 1;
    private boolean mShowFooter = true;
    private List<PreOrder.Info> mList;

    public PreOrderAdapter(Activity context, List<PreOrder.Info> list) {
        activity = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        // For example, 4 pre-orders with the footer shown give 5 rows. With the footer hidden and
        // a null list there are 0 rows.
        int count = mShowFooter ? 1 : 0;
        if (mList != null) {
            count += mList.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer can only be the last position, so positions 0 to size minus 1 map onto mList.
        if (mShowFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_FOOTER
                ? new FooterViewHolder(LayoutInflater.from(activity).inflate(R.layout.footer, parent, false))
                : new PreOrderAdapter.DefaultViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_pre_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer holders are skipped, so the footer position is never passed to mList.get.
        if (holder instanceof PreOrderAdapter.DefaultViewHolder) {
            PreOrderAdapter.DefaultViewHolder viewHolder = (PreOrderAdapter.DefaultViewHolder) holder;


            viewHolder.bindData(mList.get(position));
        }
    }

    /**
     * Every later click sends this status. It can be changed at any time without rebinding,
     * because onClick reads it when the click happens.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }

    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.order_title)
        TextView title;
        @Bind(R.id.shop_num)
        TextView shopNum;
        @Bind(R.id.date)
        TextView date;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }


        public void bindData(PreOrder.Info bean) {
            title.setText(bean.wedding_name);
            // shop_num is placed inside a fixed label. For example, 3 is shown as the label text
            // with 3 in the middle.
            shopNum.setText("已报商家：" + bean.shop_num + "家");
            date.setText(bean.wedding_date);

        }

        @Override
        public void onClick(View v) {
            // Both null and the empty string count as unset, and the click then does nothing but
            // print a hint.
            if (status == null || status.equals("")) {
                System.out.println("-------------------请调用PreOrderAdapter的setStatus方法");
                return;
            }
            Bundle bundle = new Bundle();
            // The holder's current layout position picks the pre-order, so the id follows the row
            // as it appears now.
            bundle.putString("id", mList.get(getLayoutPosition()).id);
            bundle.putString("status", status);
            ActivityUtils.startActivity(activity, PreOrderDetailActivity.class,bundle);
        }
    }

    public PreOrder.Info getItem(int position) {
        // This returns null when there is no list, and throws for any index past the last
        // pre-order.
        return mList == null ? null : mList.get(position);
    }

    public void isShowFooter(boolean showFooter) {
        // The adapter is not notified here, so the caller must do it for the footer to appear or
        // disappear.
        mShowFooter = showFooter;
    }

    public boolean isShowFooter() {
        return mShowFooter;
    }

}
