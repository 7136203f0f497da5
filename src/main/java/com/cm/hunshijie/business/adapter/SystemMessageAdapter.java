/*
 * Shows system messages as title-and-content rows in a RecyclerView, followed by an optional
 * footer row. Tapping a row opens the message's url in WebActivity. The caller's list is kept by
 * reference in a public field, so it can be read or swapped from outside. mShowFooter drives both
 * getItemCount and getItemViewType, keeping the footer last. Each item holder remembers its bound
 * message in bindData, and onClick reads it.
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
import com.cm.hunshijie.business.ui.WebActivity;

import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Public and read on every count and bind. Replacing it changes what the next layout pass
     * shows, but no notify call is made here.
     */
    public List<SystemMessageBean.Info> mList;
    private final int TYPE_FOOTER = 0;

    private final int TYPE_ITEM = 1;

    /**
     * Initially true, so the list ends with a footer row until isShowFooter(false) is called.
     */
    private boolean mShowFooter = true;

    public SystemMessageAdapter(Activity activity, List<SystemMessageBean.Info> list) {
        this.activity = activity;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the footer; any other value inflates the item_message layout.
        return viewType == TYPE_FOOTER ?
                new FooterViewHolder(
                        LayoutInflater.from(activity).inflate(R.layout.footer, parent, false))
                :
                new DefaultViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_message, parent, false));        }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof DefaultViewHolder){
            DefaultViewHolder viewHolder = ((DefaultViewHolder)holder);
            // Footer holders are filtered out above, so position is a valid list index here.
            viewHolder.bindData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 6 messages plus the footer give 7; a null list gives 1 with the footer, 0
        // without.
        int count = mShowFooter ? 1 : 0;
        return mList != null ? count + mList.size() : count;
    }

    public int getItemViewType(int position) {
        // Only the last position, and only while the footer is on, is TYPE_FOOTER. Example: count
        // 7 makes position 6 the footer.
        return (mShowFooter && position == getItemCount() - 1) ? TYPE_FOOTER : TYPE_ITEM;
    }

    public SystemMessageBean.Info getItem(int position){
        // Null for a null list; position must be below the list size.
        return mList == null ? null : mList.get(position);
    }
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Message last passed to bindData. A recycled holder has it replaced on each rebind, so a
         * click always uses the message shown in the row.
         */
        private SystemMessageBean.Info currentBean;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        public void bindData(SystemMessageBean.Info bean){
            title.setText(bean.title);
            content.setText(bean.content);
            // Must be set before any click, because onClick reads currentBean.url.
            currentBean = bean;
        }
        @Override
        public void onClick(View v) {
            // Starts WebActivity from the hosting activity with the bound message's url and a
            // fixed page title.
            activity.startActivity(WebActivity.getCallingIntent(activity, currentBean.url, "系统消息"));
        }
    }

    public void isShowFooter(boolean b){
        mShowFooter = b;
    }

    public boolean isShowFooter(){
        return mShowFooter;
    }
}
