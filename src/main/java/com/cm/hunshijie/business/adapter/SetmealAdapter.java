/*
 * Lists set-meal goods in a RecyclerView, each row with an image, a name and a price, followed by
 * an optional footer row. The caller's list and a status string are taken in the constructor, and
 * the list reference is used as is. Count and view type both depend on mShowFooter, so the footer,
 * when on, is the last position and the positions before it are list indexes. onCreateViewHolder
 * chooses the footer or the item_set_meal layout, and onBindViewHolder fills only item holders.
 */
package com.cm.hunshijie.business.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.Setmeal;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SetmealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<Setmeal.Info> mList;
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder: footer 0, item 1.
     */
    private final int TYPE_FOOTER = 0;

    private final int TYPE_ITEM = 1;

    private boolean mShowFooter = true;
    public String status;

    public SetmealAdapter(Activity activity, List<Setmeal.Info> list, String status) {
        this.activity = activity;
        mList = list;
        this.status = status;
    }

    /**
     * Example: 10 goods with the footer on give 11. A null list still counts the footer if it is
     * shown.
     */
    public int getItemCount() {
        int count = mShowFooter ? 1 : 0;
        return mList != null ? count + mList.size() : count;
    }

    /**
     * Example: with 10 goods and the footer on, position 10 is TYPE_FOOTER and 0 to 9 are
     * TYPE_ITEM; with the footer off, all 10 are items.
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
                new DefaultViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_set_meal, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position){
        if(holder instanceof DefaultViewHolder){
            DefaultViewHolder viewHolder = ((DefaultViewHolder)holder);
            // Only item holders reach this line, and their positions run from 0 to list size minus
            // 1.
            viewHolder.bindData(mList.get(position));
        }
    }

    /**
     * Returns null for a null list. Position must be a list index, so passing the footer position
     * fails.
     */
    public Setmeal.Info getItem(int position){
        return mList == null ? null : mList.get(position);
    }
    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.title)
        TextView title;

        @Bind(R.id.price)
        TextView price;

        @Bind(R.id.image)
        ImageView image;

        @Bind(R.id.status)
        TextView status;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row view itself is the click target, routed to onClick below.
            itemView.setOnClickListener(this);
        }

        public void bindData(Setmeal.Info bean){
            // Only the image, title and price are filled here. The image loads through the shared
            // ImageLoader from good_img.
            ImageLoader.getInstance().displayImage(bean.good_img,image);
            title.setText(bean.goods_name);
            price.setText(bean.shop_price);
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

    /**
     * Sets whether the trailing footer row exists; the RecyclerView is not notified here.
     */
    public void isShowFooter(boolean b){
        mShowFooter = b;
    }

    public boolean isShowFooter(){
        return mShowFooter;
    }
}
