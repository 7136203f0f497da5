/*
 * Presents the supplier's messages as a paged list, loaded by form POST through OkHttpUtils and
 * shown in a RecyclerView. onCreate binds the views, installs the refresh and scroll listeners,
 * reads supplierId and calls onLoad for page 1. Pull to refresh reruns onLoad, which replaces the
 * rows, and stopping a scroll on the last item calls onLoadMore, which appends the next page.
 * pageIndex and mList are shared by both loaders, and each change to mList is followed by
 * notifyDataSetChanged.
 */
package com.cm.hunshijie.business.ui.notification;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.adapter.YuedanMessageAdapter;
import com.cm.hunshijie.business.bean.YuedanMessageBean;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.SecondActivity;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.cm.hunshijie.business.widget.DividerItemDecoration;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 约单消息Activity
 */
public class YuedanMessageListActivity extends SecondActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.title)
    TextView title;//标题
    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private YuedanMessageAdapter adapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Rows given to the adapter; onLoad replaces them and onLoadMore adds to them.
     */
    private List<YuedanMessageBean.Info> mList = new ArrayList<>();
    /**
     * Next page to request. onLoad sets it back to 1, and each successful onLoadMore leaves it one
     * higher, so two successful scroll loads after page 1 leave it at 3.
     */
    private int pageIndex = 1;
    /**
     * Rows per page, sent as perpage.
     */
    private int perPage = 15;
    /**
     * Loaded from preferences in onCreate, empty when absent, and posted as supplier_id.
     */
    private String supplierId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        // Fills the bound view fields from the inflated layout, so it must follow setContentView
        // and come before title is used.
        ButterKnife.bind(this);
        title.setText("约单消息");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The listener uses mLayoutManager and adapter, both of which are set in this method.
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        adapter = new YuedanMessageAdapter(this, mList);
        adapter.isShowFooter(false);
        mRecyclerView.setAdapter(adapter);

        // Read before onLoad so that the first request carries it.
        supplierId = PrefUtils.getPrefString(this, "supplierId", "");
        onLoad();
    }

    /**
     * Posts a request for page 1; an ok reply replaces every row, even when it is empty, which
     * also shows a toast. Any error reply or failure only shows a toast and keeps the rows.
     */
    private void onLoad() {
        pageIndex = 1;
        RequestBody requestBody = new FormEncodingBuilder()
                .add("supplier_id", supplierId)
                .add("param", "5")
                .add("page", String.valueOf(pageIndex))
                .add("perpage", String.valueOf(perPage))
                .build();
        OkHttpUtils.post("http://api.example/app/merchant_notice.php?act=list", requestBody, new OkHttpUtils.ResultCallback<YuedanMessageBean>() {
            @Override
            public void onSuccess(YuedanMessageBean response) {
                if (response.isOk()) {
                    if (response.info.size() == 0) {
                        ToastUtils.showToast(YuedanMessageListActivity.this, "没有更多信息了");
                    }
                    // Clearing first means a refresh replaces page 1 instead of appending it
                    // again.
                    mList.clear();
                    mList.addAll(response.info);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(YuedanMessageListActivity.this, response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast(YuedanMessageListActivity.this, R.string.net_error);
            }
        });
    }

    /**
     * Posts a request for the page after pageIndex and appends the returned rows on an ok reply;
     * an ok reply with no rows adds nothing, and pageIndex stays advanced.
     */
    private void onLoadMore() {
        // Incremented before the request and restored on error or failure, so a failed page is asked for again.
        pageIndex++;
        RequestBody requestBody = new FormEncodingBuilder()
                .add("supplier_id", supplierId)
                .add("param", "5")
                .add("page", String.valueOf(pageIndex))
                .add("perpage", String.valueOf(perPage))
                .build();
        OkHttpUtils.post("http://api.example/app/merchant_notice.php?act=list", requestBody, new OkHttpUtils.ResultCallback<YuedanMessageBean>() {
            @Override
            public void onSuccess(YuedanMessageBean response) {
                if (response.isOk()) {
                    mList.addAll(response.info);
                    adapter.notifyDataSetChanged();
                } else {
                    pageIndex--;
                    ToastUtils.showToast(YuedanMessageListActivity.this, response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                pageIndex--;
                ToastUtils.showToast(YuedanMessageListActivity.this, R.string.net_error);
            }
        });
    }

    /**
     * Starts a page-1 reload and turns the spinner off right after onLoad returns.
     */
    @Override
    public void onRefresh() {
        onLoad();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Last visible adapter position, refreshed on each scroll step.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Example: with 45 items, only a stop with position 44 last visible triggers
            // onLoadMore, since 44 + 1 == 45.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                onLoadMore();
            }
        }
    };


}
