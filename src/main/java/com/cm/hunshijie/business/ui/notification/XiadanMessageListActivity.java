/*
 * Lists paged messages for the stored supplier, loaded by form POST through OkHttpUtils into a
 * RecyclerView that shares its layout resource with SystemMessageListActivity. onCreate sets up
 * the views and listeners, reads supplierId, then calls onLoad for page 1. A pull to refresh
 * reruns onLoad and replaces the rows, while a scroll that stops on the last item calls onLoadMore
 * to append the next page. Both loaders share pageIndex and mList, and the adapter is notified
 * after each change to mList.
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
import com.cm.hunshijie.business.adapter.XiadanMessageAdapter;
import com.cm.hunshijie.business.bean.XiadanMessageBean;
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
 * 订单消息Activity
 */
public class XiadanMessageListActivity extends SecondActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.title)
    TextView title;//标题
    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private XiadanMessageAdapter adapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Backing rows for the adapter: replaced by onLoad, extended by onLoadMore.
     */
    private List<XiadanMessageBean.Info> mList = new ArrayList<>();
    /**
     * Page to request next. Starts at 1 and is reset to 1 by onLoad; a successful onLoadMore after
     * page 1 leaves it at 2.
     */
    private int pageIndex = 1;
    /**
     * Number of rows asked for per page, sent as perpage.
     */
    private int perPage = 15;
    /**
     * Taken from preferences in onCreate with an empty default and sent as supplier_id.
     */
    private String supplierId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        // Fills the three bound fields; it must come after setContentView and before title is
        // used.
        ButterKnife.bind(this);
        title.setText("订单消息");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(mLayoutManager);
        // mLayoutManager and adapter, which the listener reads, are both assigned in this method.
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        adapter = new XiadanMessageAdapter(this, mList);
        adapter.isShowFooter(false);
        mRecyclerView.setAdapter(adapter);

        // Must be set before the onLoad call below, which sends it.
        supplierId = PrefUtils.getPrefString(this, "supplierId", "");
        onLoad();
    }

    /**
     * Sends page 1 and, on an ok reply, swaps the whole list for its rows; an empty reply shows a
     * toast and leaves the list empty. Error replies and network failures show a toast and leave
     * the rows untouched.
     */
    private void onLoad() {
        pageIndex = 1;
        RequestBody requestBody = new FormEncodingBuilder()
                .add("supplier_id", supplierId)
                .add("param", "6")
                .add("page", String.valueOf(pageIndex))
                .add("perpage", String.valueOf(perPage))
                .build();
        OkHttpUtils.post("http://api.example/app/merchant_notice.php?act=list", requestBody, new OkHttpUtils.ResultCallback<XiadanMessageBean>() {
            @Override
            public void onSuccess(XiadanMessageBean response) {
                if (response.isOk()) {
                    if (response.info.size() == 0) {
                        ToastUtils.showToast(XiadanMessageListActivity.this, "没有更多信息了");
                    }
                    // Clearing before adding keeps a refresh from stacking a second copy of page 1
                    // onto the rows.
                    mList.clear();
                    mList.addAll(response.info);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(XiadanMessageListActivity.this, response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast(XiadanMessageListActivity.this, R.string.net_error);
            }
        });
    }

    /**
     * Requests the page after pageIndex and appends its rows when the reply is ok; an ok reply
     * with no rows appends nothing and keeps the advanced page number.
     */
    public void onLoadMore() {
        // The page advances before sending and is decremented on error or failure, so that page
        // is asked for again next time.
        pageIndex++;
        RequestBody requestBody = new FormEncodingBuilder()
                .add("supplier_id", supplierId)
                .add("param", "6")
                .add("page", String.valueOf(pageIndex))
                .add("perpage", String.valueOf(perPage))
                .build();
        OkHttpUtils.post("http://api.example/app/merchant_notice.php?act=list", requestBody, new OkHttpUtils.ResultCallback<XiadanMessageBean>() {
            @Override
            public void onSuccess(XiadanMessageBean response) {
                if (response.isOk()) {
                    mList.addAll(response.info);
                    adapter.notifyDataSetChanged();
                } else {
                    pageIndex--;
                    ToastUtils.showToast(XiadanMessageListActivity.this, response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                pageIndex--;
                ToastUtils.showToast(XiadanMessageListActivity.this, R.string.net_error);
            }
        });
    }

    /**
     * Begins a reload of page 1 and clears the refresh spinner as soon as onLoad returns.
     */
    @Override
    public void onRefresh() {
        onLoad();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Adapter position of the last visible row, captured on each scroll step.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Example: with 30 items, onLoadMore runs only when scrolling stops with position 29
            // visible last, since 29 + 1 == 30.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                onLoadMore();
            }
        }
    };


}
