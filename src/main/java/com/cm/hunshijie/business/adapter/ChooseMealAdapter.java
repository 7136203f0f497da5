/*
 * Lists set meals in a RecyclerView and sends the tapped meal back to the screen that opened the
 * list. A footer row, shown by default, sits after the last meal. Tapping a row puts the meal's
 * goods_id and goods_name into a result intent, sets RESULT_OK on the host activity and finishes
 * that activity.
 */
package com.cm.hunshijie.business.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.Setmeal;

import java.util.List;

public class ChooseMealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored from the constructor. Inside DefaultViewHolder the name status refers to the row's
     * TextView, which shadows this field.
     */
    public String status;
    private Activity activity;
    /**
     * The view-type codes tell onCreateViewHolder whether to inflate the footer or a meal row.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_ITEM = 1;
    private boolean mShowFooter = true;
    public static final int CHOOSE_MEAL_REQUEST_CODE=10;
    private List<Setmeal.Info> mList;
    public ChooseMealAdapter(Activity context, List<Setmeal.Info> list,String status) {
        activity = context;
        mList = list;
        this.status=status;
    }

    @Override
    public int getItemCount() {
        // The footer adds one row after the list. For example, 3 meals with the footer shown give
        // 4 rows, and a null list with the footer shown gives 1.
        int count = mShowFooter ? 1 : 0;
        if (mList != null) {
            count += mList.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer. With 3 meals and the footer shown, position 3
        // is the footer and positions 0 to 2 are meals.
        if (mShowFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_FOOTER
                ? new FooterViewHolder(LayoutInflater.from(activity).inflate(R.layout.footer, parent, false))
                : new DefaultViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_set_meal,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only meal rows are bound, so the footer position is never used as a list index.
        if (holder instanceof ChooseMealAdapter.DefaultViewHolder) {
            ChooseMealAdapter.DefaultViewHolder viewHolder = (ChooseMealAdapter.DefaultViewHolder) holder;


            viewHolder.bindData(mList.get(position));
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }

    }

    class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.status)
        TextView status;
        /**
         * The id and name are kept from bindData so that onClick can return them without looking
         * up the list again.
         */
        private String goodsId,goodsName;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }


        public void bindData(Setmeal.Info bean) {
            title.setText(bean.goods_name);
            price.setText(bean.shop_price);
            goodsId=bean.goods_id;
            goodsName=bean.goods_name;

        }

        @Override
        public void onClick(View v) {
             Intent i=new Intent();
            i.putExtra("goods_id",goodsId);
            i.putExtra("goods_name",goodsName);
            // The result must be set before finish so that the caller receives it.
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        }
    }

    public Setmeal.Info getItem(int position) {
        // This gives null when there is no list. A position past the last meal, such as the
        // footer's, throws.
        return mList == null ? null : mList.get(position);
    }

    public void isShowFooter(boolean showFooter) {
        // This only changes the flag. The RecyclerView shows the new row count only after the
        // caller notifies the adapter.
        mShowFooter = showFooter;
    }

    public boolean isShowFooter() {
        return mShowFooter;
    }

}
