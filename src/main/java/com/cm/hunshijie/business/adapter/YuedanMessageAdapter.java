/*
 * Feeds a RecyclerView with message rows followed by one optional footer row. getItemCount adds
 * one slot for the footer to the list size, and getItemViewType marks the last slot as the footer.
 * onCreateViewHolder and onBindViewHolder act on that type, so only list positions are bound to
 * data. Tapping a row opens the pre-order detail screen with that row's wedding_userid and a
 * status of "1".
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
import com.cm.hunshijie.business.bean.YuedanMessageBean;
import com.cm.hunshijie.business.ui.preorder.PreOrderDetailActivity;
import com.cm.hunshijie.business.utils.ActivityUtils;

import java.util.List;

public class YuedanMessageAdapter extends RecyclerView.Adapter {

    private final int TYPE_FOOTER = 0;
    private final int TYPE_ITEM = 1;

    public List<YuedanMessageBean.Info> mList;
    private Activity activity;
    private boolean mShowFooter = true;

    /**
     * The list is stored as given, so later changes to it show up on the next count or bind.
     */
    public YuedanMessageAdapter(Activity activity, List<YuedanMessageBean.Info> list) {
        this.activity = activity;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 进行判断显示类型，来创建返回不同的View
        if(viewType == TYPE_FOOTER) {
            View foot_view = LayoutInflater.from(activity).inflate(R.layout.footer, parent, false);
            return new FooterViewHolder(foot_view);
        }
        //如果不是最后一个Item，则返回普通Item
        View layout = LayoutInflater.from(activity).inflate(R.layout.item_message, parent, false);
        DefaultViewHolder holder = new DefaultViewHolder(layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof DefaultViewHolder) {
            DefaultViewHolder viewHolder = (DefaultViewHolder) holder;
            // Position equals list index because the footer, when shown, is always the last slot;
            // with 3 items and the footer, positions 0 to 2 bind items and 3 is the footer.
            viewHolder.bindData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Footer shown with 3 items gives 4; a null list with the footer shown gives 1, so the
        // footer still appears with no data.
        int count = 0;
        if (mShowFooter) {
            count ++;
        }
        if(mList != null){
            count += mList.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为FooterView
        if (mShowFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    // 如果是加载中或是加载完成 就显示FootyerView
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        YuedanMessageBean.Info currentBean;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is its own click listener and reads the row it shows from currentBean.
            itemView.setOnClickListener(this);
        }

        @Bind({R.id.title})TextView title;
        @Bind({R.id.content})TextView content;

        public void bindData(YuedanMessageBean.Info bean) {
            title.setText(bean.title);
            content.setText(bean.content);
            // Stored so that onClick, which runs later, uses the row last bound to this recycled
            // holder.
            currentBean = bean;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("id", currentBean.wedding_userid);
            bundle.putString("status", "1");
            ActivityUtils.startActivity(activity, PreOrderDetailActivity.class, bundle);
        }
    }

    public YuedanMessageBean.Info getItem(int position) {
        // Returns null only when the list itself is null; any position, including the footer slot,
        // is passed to List.get unchecked.
        return mList == null ? null : mList.get(position);
    }

    /**
     * Changing this alters getItemCount and the type of the last position, so the list view must
     * be refreshed to match.
     */
    public void isShowFooter(boolean show) {
        this.mShowFooter = show;
    }

    public boolean isShowFooter() {
        return this.mShowFooter;
    }
}
