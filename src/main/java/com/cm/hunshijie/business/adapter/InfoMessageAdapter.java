/*
 * Lists system messages, each with a title and content, in a RecyclerView. A footer row is added
 * after the last message while mShowFooter is true. The list is public and held by reference, so
 * callers can change it and then notify the adapter.
 */
package com.cm.hunshijie.business.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.SystemMessageBean;

import java.util.List;

public class InfoMessageAdapter extends RecyclerView.Adapter {

    private final int TYPE_FOOTER = 0;
    private final int TYPE_ITEM = 1;
    private boolean mShowFooter = true;
    private Activity activity;
    /**
     * The caller's list is kept as is, not copied, so items added to it appear after the adapter
     * is notified.
     */
    public List<SystemMessageBean.Info> mList;
    public InfoMessageAdapter(Activity context, List<SystemMessageBean.Info> list) {
        activity = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The footer and message rows share the same inflation path and differ only by layout.
        return viewType == TYPE_FOOTER
                ? new FooterViewHolder(LayoutInflater.from(activity).inflate(R.layout.footer, parent, false))
                : new DefaultViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is skipped, so mList.get never receives the footer's position.
        if (holder instanceof DefaultViewHolder) {
            DefaultViewHolder viewHolder = (DefaultViewHolder) holder;


            viewHolder.bindData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 messages with the footer shown give 6 rows, and a null list with the
        // footer hidden gives 0.
        int count = mShowFooter ? 1 : 0;
        if (mList != null) {
            count += mList.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. Every other position maps one to one onto mList.
        if (mShowFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }


    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }


        public void bindData(SystemMessageBean.Info bean) {
            title.setText(bean.title);
            content.setText(bean.content);

        }

        @Override
        public void onClick(View v) {

        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }

    }
    public SystemMessageBean.Info getItem(int position) {
        // This returns null when there is no list, and throws for an index past the last message.
        return mList == null ? null : mList.get(position);
    }

    public void isShowFooter(boolean showFooter) {
        // A caller that changes this must also notify the adapter, or the row count stays stale.
        mShowFooter = showFooter;
    }

    public boolean isShowFooter() {
        return mShowFooter;
    }


}
