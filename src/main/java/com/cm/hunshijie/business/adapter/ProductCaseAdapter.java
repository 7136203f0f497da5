/*
 * Feeds a RecyclerView with case entries as image rows, followed by an optional footer row. The
 * adapter keeps the caller's list reference, not a copy. getItemCount and getItemViewType both
 * read mShowFooter, so the footer, when shown, always takes the last position and item positions
 * equal list indexes. onCreateViewHolder picks the layout from the view type. onBindViewHolder
 * fills only item rows and leaves the footer as inflated.
 */
package com.cm.hunshijie.business.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.CaseBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductCaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<CaseBean.Info> mList;
    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder tests them. The footer
     * is 0 and an item is 1.
     */
    private final int TYPE_FOOTER = 0;

    private final int TYPE_ITEM = 1;

    /**
     * Starts true, so a footer shows until isShowFooter(false) is called. The setter does not
     * notify the RecyclerView.
     */
    private boolean mShowFooter = true;

    public ProductCaseAdapter(Activity activity, List<CaseBean.Info> list) {
        this.activity = activity;
        mList = list;
    }

    /**
     * Example: 5 cases with the footer on give 6; with a null list the count is just the footer
     * slot, or 0.
     */
    public int getItemCount() {
        int count = mShowFooter ? 1 : 0;
        return mList != null ? count + mList.size() : count;
    }

    /**
     * Example: 3 cases with the footer on give a count of 4, so position 3 is TYPE_FOOTER and
     * positions 0 to 2 are TYPE_ITEM.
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
                new DefaultViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_product_case, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position){
        if(holder instanceof DefaultViewHolder){
            DefaultViewHolder viewHolder = ((DefaultViewHolder)holder);
            // Position can be used as a list index because the footer sits after every item.
            viewHolder.bindData(mList.get(position));
        }
    }

    /**
     * Returns null when the list is null. Position must be below the list size, so the footer
     * position is out of range here.
     */
    public CaseBean.Info getItem(int position){
        return mList == null ? null : mList.get(position);
    }
    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.anli_banner)
        ImageView banner;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row, not just the banner, sends taps to onClick.
            itemView.setOnClickListener(this);
        }

        public void bindData(CaseBean.Info bean){
            // Hands the image URL to the shared ImageLoader, which displays it in the banner.
            ImageLoader.getInstance().displayImage(bean.img,banner);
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
