/*
 * Builds the merchant home tab: a header with the shop logo, name and category, a tip shown while
 * the stored attestation flag is unset or "0", and a three-column grid of nine feature tiles.
 * initView sets up the grid and then calls setupShopInfo, which sets the tip from preferences and
 * posts the supplier id to fetch the shop details. A tapped tile starts an activity chosen by its
 * position, so the adapter's list order and the holder's switch must stay aligned.
 */
package com.cm.hunshijie.business.ui;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.ShopInfoBean;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.BaseFragment;
import com.cm.hunshijie.business.ui.meal.SetmealActivity;
import com.cm.hunshijie.business.ui.order.OrderManageActivity;
import com.cm.hunshijie.business.utils.ActivityUtils;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.cm.hunshijie.business.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragment extends BaseFragment {
    private static final int REQUEST_START_ACTIVITY_EDIT_SHOP = 0x016;

    @Bind(R.id.recyclerView) RecyclerView mRecyclerView;
    @Bind(R.id.tip_layout) LinearLayout openAttestation;
    @Bind(R.id.shop_logo) CircleImageView shopLogo;
    @Bind(R.id.shop_name) TextView shopName;
    @Bind(R.id.cat_name) TextView catName;

    @Override protected int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override protected void initView() {
        // Three columns, so the nine tiles form a 3 by 3 grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(new MyAdapter());
        // In this class setupShopInfo is called only from initView.
        setupShopInfo();
    }

    private void setupShopInfo() {
        // The id is re-read from preferences and sent as supplier_id.
        String id = PrefUtils.getPrefString(getActivity(), "supplierId", "");

        // The tip shows when the attestation preference is null, "0" or empty, and hides for any
        // other stored value, for example "1".
        if (PrefUtils.getPrefString(getActivity(), "attestation", "") == null || PrefUtils.getPrefString(getActivity(), "attestation", "").equals("0")||PrefUtils.getPrefString(getActivity(), "attestation", "").equals("")) {
            openAttestation.setVisibility(View.VISIBLE);
        }else openAttestation.setVisibility(View.GONE);
        RequestBody body = new FormEncodingBuilder().add("supplier_id", id).build();
        OkHttpUtils.post("http://shop-api.example/app/merchant.php?act=info", body, new OkHttpUtils.ResultCallback<ShopInfoBean>() {
            @Override public void onSuccess(ShopInfoBean response) {
                // An ok reply fills all three header views; otherwise the server's error text is
                // toasted and the header keeps its previous content.
                if (response.isOk()) {
                    // The shared ImageLoader loads the returned logo URL into shopLogo
                    // asynchronously.
                    ImageLoader.getInstance().displayImage(response.info.shop_logo, shopLogo);
                    // type_id is not shown directly: it is used as a preference key, and the
                    // string stored under it becomes the category label, or empty if nothing is
                    // stored there.
                    catName.setText(PrefUtils.getPrefString(getContext(), response.info.type_id, ""));
                    shopName.setText(response.info.supplier_name);
                } else
                    ToastUtils.showToast(getContext(), response.getError());
            }

            // A network failure only shows the generic error string; the header is not touched.
            @Override public void onFailure(Exception e) {
                ToastUtils.showToast(getContext(), R.string.net_error);
            }
        });
    }

    /**
     * Passes "show" to EditShopActivity, while the edit-shop tile passes "edit", so the same
     * activity opens with a different argument.
     */
    @OnClick(R.id.header) public void head() {
        ActivityUtils.startActivity(getActivity(), EditShopActivity.class, "show");
    }

    @OnClick(R.id.tip_layout) public void openAttestation() {

    }

    /**
     * The tiles are fixed in the constructor and the list is never changed afterwards, so
     * getItemCount always returns 9.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * getActivity() here and getResources() in the constructor run at construction time, so
         * the adapter can only be built while the fragment is attached.
         */
        private LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        /**
         * Each entry holds a "drawable" and a "title"; its index is the tile position that onClick
         * switches on.
         */
        List<Map<String, Object>> list = new ArrayList<>();

        /**
         * The order of the adds below fixes positions 0 to 8: orders, works, goods, schedule,
         * income, statistics, edit shop, share shop, settings.
         */
        public MyAdapter() {
            Map<String, Object> orders = new HashMap<>();
            orders.put("drawable", getResources().getDrawable(R.mipmap.new1_05));
            orders.put("title", "订单管理");
            list.add(orders);

            Map<String, Object> works = new HashMap<>();
            works.put("drawable", getResources().getDrawable(R.mipmap.new1_05_04));
            works.put("title", "作品管理");
            list.add(works);

            Map<String, Object> goods = new HashMap<>();
            goods.put("drawable", getResources().getDrawable(R.mipmap.new1_05_03));
            goods.put("title", "商品管理");
            list.add(goods);

            Map<String, Object> schedule = new HashMap<>();
            schedule.put("drawable", getResources().getDrawable(R.mipmap.new1_05_05));
            schedule.put("title", "档期管理");
            list.add(schedule);

            Map<String, Object> income = new HashMap<>();
            income.put("drawable", getResources().getDrawable(R.mipmap.new1_05_07));
            income.put("title", "收入管理");
            list.add(income);

            Map<String, Object> statistics = new HashMap<>();
            statistics.put("drawable", getResources().getDrawable(R.mipmap.new1_05_06));
            statistics.put("title", "数据统计");
            list.add(statistics);

            Map<String, Object> editShop = new HashMap<>();
            editShop.put("drawable", getResources().getDrawable(R.mipmap.new1_05_08));
            editShop.put("title", "编辑店铺");
            list.add(editShop);


            Map<String, Object> shareShop = new HashMap<>();
            shareShop.put("drawable", getResources().getDrawable(R.mipmap.new1_05_10));
            shareShop.put("title", "分享店铺");
            list.add(shareShop);

            Map<String, Object> settings = new HashMap<>();
            settings.put("drawable", getResources().getDrawable(R.mipmap.new1_05_09));
            settings.put("title", "店铺设置");
            list.add(settings);

        }

        @Override public int getItemCount() {
            return list.size();
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
            MyViewHolder mHolder = (MyViewHolder) holder;
            Map<String, Object> map = list.get(position);

            mHolder.text.setText(map.get("title").toString());
            Drawable drawable = (Drawable) map.get("drawable");
            // The icon goes in the top slot at its intrinsic size, so it sits above the title
            // text.
            mHolder.text.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the item the parent's layout params and
            // leaves attaching it to the RecyclerView.
            return new MyViewHolder(layoutInflater.inflate(R.layout.fragment_main_item, parent, false));
        }

        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Bind(R.id.text) TextView text;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The holder is the click listener for the whole item, so a tap anywhere on the
                // tile reaches onClick.
                itemView.setOnClickListener(this);
            }

            @Override public void onClick(View v) {
                // getLayoutPosition maps the tapped tile back to its list index; for example,
                // tapping the fourth tile gives 3 and opens ScheduleManageActivity.
                switch (getLayoutPosition()) {
                    case 0:
                        ActivityUtils.startActivity(getActivity(), OrderManageActivity.class);
                        break;
                    case 1:
                        ActivityUtils.startActivity(getActivity(), ProductCaseListActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startActivity(getActivity(), SetmealActivity.class);
                        break;
                    case 3:
                        ActivityUtils.startActivity(getActivity(), ScheduleManageActivity.class);
                        break;
                    case 4:
                        ActivityUtils.startActivity(getActivity(), EarningCenterActivity.class);
                        break;
                    case 5:
                        ActivityUtils.startActivity(getActivity(), StatisticActivity.class);
                        break;
                    case 6:
                        ActivityUtils.startActivity(getActivity(), EditShopActivity.class,"edit");
                        break;
                    case 8:
                        ActivityUtils.startActivity(getActivity(), SetActivity.class);
                        break;
                }
            }
        }
    }
}
