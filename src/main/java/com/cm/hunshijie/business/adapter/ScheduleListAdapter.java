/*
 * Shows schedule entries in a RecyclerView as text rows with content and date, followed by an
 * optional footer row. The caller's list reference is kept and read on every count and bind.
 * mShowFooter decides both the item count and which position is the footer, so item positions map
 * directly onto list indexes. onCreateViewHolder inflates the footer or item layout by view type,
 * and onBindViewHolder writes text only into item holders.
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
import com.cm.hunshijie.business.bean.ScheduleManager;

import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<ScheduleManager.Info> mList;
    /**
     * Footer is 0 and item is 1; getItemViewType and onCreateViewHolder must agree on these codes.
     */
    private final int TYPE_FOOTER = 0;

    private final int TYPE_ITEM = 1;

    /**
     * True by default; flipping it changes getItemCount, and nothing here notifies the
     * RecyclerView of that change.
     */
    private boolean mShowFooter = true;

    public ScheduleListAdapter(Activity activity, List<ScheduleManager.Info> list) {
        this.activity = activity;
        mList = list;
    }

    /**
     * Example: 2 entries with the footer on give 3; a null list gives 1 with the footer, 0
     * without.
     */
    public int getItemCount() {
        int count = mShowFooter ? 1 : 0;
        return mList != null ? count + mList.size() : count;
    }

    /**
     * The footer can only be the final position. Example: with 4 entries and the footer on,
     * position 4 is the footer.
     */
    public int getItemViewType(int position) {
        return (mShowFooter && position == getItemCount() - 1) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_FOOTER ?
                new FooterViewHolder(
                        LayoutInflater.from(activity).inflate(R.layout.footer, parent, false))
                :

                new DefaultViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position){
        if(holder instanceof DefaultViewHolder){
            DefaultViewHolder viewHolder = ((DefaultViewHolder)holder);
            // Footer holders are skipped above, so position here is always below the list size.
            viewHolder.bindData(mList.get(position));
        }
    }

    /**
     * Null when the list is null; otherwise position must be a valid list index, and the footer
     * position is not one.
     */
    public ScheduleManager.Info getItem(int position){
        return mList == null ? null : mList.get(position);
    }
    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.content)
        TextView content;

        @Bind(R.id.date)
        TextView date;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps anywhere on the row go to this holder's onClick.
            itemView.setOnClickListener(this);
        }

        public void bindData(ScheduleManager.Info bean){
            // Content and data from the entry fill the two TextViews; the data field goes into the
            // date view.
            content.setText(bean.content);
            date.setText(bean.data);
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

    public void isShowFooter(boolean b){
        mShowFooter = b;
    }

    public boolean isShowFooter(){
        return mShowFooter;
    }
}
