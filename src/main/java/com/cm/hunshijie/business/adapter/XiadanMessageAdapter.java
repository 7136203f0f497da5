/*
 * Shows order messages in a RecyclerView as title-and-content rows using the item_message layout,
 * followed by an optional footer row. The caller's list is held by reference in a public field.
 * mShowFooter controls both the item count and which position is the footer, so every position
 * before the footer is a list index. Each item holder keeps the message it was last bound to.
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
import com.cm.hunshijie.business.bean.XiadanMessageBean;

import java.util.List;

public class XiadanMessageAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Public, and read on each getItemCount and onBindViewHolder call. Swapping it needs a notify
     * call on the adapter from outside.
     */
    public List<XiadanMessageBean.Info> mList;
    private final int TYPE_FOOTER = 0;

    private final int TYPE_ITEM = 1;

    /**
     * True at start, so a footer row is appended until isShowFooter(false) turns it off.
     */
    private boolean mShowFooter = true;

    public XiadanMessageAdapter(Activity activity, List<XiadanMessageBean.Info> list) {
        this.activity = activity;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_FOOTER (0) gets the footer layout; any other type gets item_message.
        return viewType == TYPE_FOOTER ?
                new FooterViewHolder(
                        LayoutInflater.from(activity).inflate(R.layout.footer, parent, false))
                :
                new DefaultViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_message, parent, false));        }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof DefaultViewHolder){
            DefaultViewHolder viewHolder = ((DefaultViewHolder)holder);
            // Only item holders get here, and their positions are list indexes.
            viewHolder.bindData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        int count = mShowFooter ? 1 : 0;
        // Example: 3 messages with the footer on give 4; a null list gives 1 or 0.
        return mList != null ? count + mList.size() : count;
    }

    public int getItemViewType(int position) {
        // Example: with a count of 4 and the footer on, position 3 is the footer and positions 0
        // to 2 are items.
        return (mShowFooter && position == getItemCount() - 1) ? TYPE_FOOTER : TYPE_ITEM;
    }

    public XiadanMessageBean.Info getItem(int position){
        // Returns null when the list is null. The footer position is outside the list and must not
        // be passed.
        return mList == null ? null : mList.get(position);
    }
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;

        /**
         * Message shown in this row, replaced on every bindData as holders are recycled.
         */
        XiadanMessageBean.Info currentBean;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bindData(XiadanMessageBean.Info bean){
            title.setText(bean.title);
            content.setText(bean.content);
            // Saved after the text is set, so it always matches what the row displays.
            currentBean = bean;
        }
        @Override
        public void onClick(View v) {
        }
    }

    public void isShowFooter(boolean b){
        mShowFooter = b;
    }

    public boolean isShowFooter(){
        return mShowFooter;
    }
}
