/*
 * Lists the supplier's meal packages for choosing. initView wires the refresh listener, divider,
 * layout manager and scroll listener to the list, creates the adapter over mList, reads the stored
 * supplier id and calls load. load posts the supplier id with sale set to 1 and, on an ok
 * response, replaces mList's contents and notifies the adapter. Pulling down calls load again, and
 * failures show a toast.
 */
package com.cm.hunshijie.business.ui.preorder;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.adapter.ChooseMealAdapter;
import com.cm.hunshijie.business.bean.Setmeal;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.SecondActivity;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.cm.hunshijie.business.widget.DividerItemDecoration;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class ChooseMealActivity extends SecondActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Handed to the adapter in initView and refilled in place by load; the field is never
     * reassigned, so the same list object stays in use.
     */
    private List<Setmeal.Info> mList = new ArrayList<>();


    private LinearLayoutManager mLayoutManager;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ChooseMealAdapter adapter;

    private int pageIndex = 1;
    private int perPage = 15;
    private String supplierId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_meal);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs from onCreate after binding, so mRecyclerView and mSwipeRefreshLayout are already set.
     * supplierId is read before load because load puts it in the form.
     */
    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        adapter = new ChooseMealAdapter(this, mList,"1");
        adapter.isShowFooter(false);
        mRecyclerView.setAdapter(adapter);
        supplierId=PrefUtils.getPrefString(this,"supplierId","");
        load();
    }



    /**
     * 重新刷新套餐
     */
    @Override
    public void onRefresh() {
        // load only starts the request, so the refresh indicator is cleared right after the
        // request begins, not when the data arrives.
        load();
        mSwipeRefreshLayout.setRefreshing(false);
    }


    /**
     * 滑动监听器
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        /**
         *  最后一个可见的ITEM
         */
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Records the last visible position on every scroll, so the idle check can compare it
            // with the item count.
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int totalItemCount = adapter.getItemCount();

                // 判断是否滚动到底部
                // totalItemCount包括了FooterView这个尾部
                if (lastVisibleItem + 1 == totalItemCount) {//到达底部
                }
            }
        }
    };


    private void load() {

        RequestBody body = new FormEncodingBuilder()
                .add("supplier_id",supplierId )
                .add("sale", "1")
                .build();
        OkHttpUtils.post("http://api.example/app/merchant.php?act=goods", body, new OkHttpUtils.ResultCallback<Setmeal>() {

            @Override
            public void onSuccess(Setmeal response) {
                if(response.isOk()){
                    // Clearing before addAll makes each load replace the whole list, so a refresh
                    // does not duplicate entries.
                    mList.clear();
                    mList.addAll(response.info);
                    adapter.notifyDataSetChanged();
                }else{
                    // On a non-ok response or a failure, mList and the adapter keep their previous
                    // contents.
                    ToastUtils.showToast(ChooseMealActivity.this,response.getError());
                }
            }


            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast(ChooseMealActivity.this, R.string.net_error);
            }
        });
    }
}
