/*
 * Shows a paged list of messages for the current supplier, fetched by form POST through
 * OkHttpUtils. onCreate binds the views, wires the swipe refresh and scroll listeners, reads
 * supplierId from preferences and then calls onLoad, which fetches page 1 and replaces the list.
 * When a scroll settles with the last item visible, onLoadMore fetches the next page and appends
 * it. mList is handed to the adapter, and every change to it is followed by notifyDataSetChanged.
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
import com.cm.hunshijie.business.adapter.SystemMessageAdapter;
import com.cm.hunshijie.business.bean.SystemMessageBean;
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
 * 系统消息Activity
 */
public class SystemMessageListActivity extends SecondActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.title)
    TextView title;//标题
    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SystemMessageAdapter adapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * onLoad clears and refills these rows; onLoadMore only appends to them.
     */
    private List<SystemMessageBean.Info> mList = new ArrayList<>();
    /**
     * Page number sent with the next request. onLoad resets it to 1, so after the first load and
     * two successful scroll loads it reads 3.
     */
    private int pageIndex = 1;
    /**
     * Page size, sent as perpage in every request.
     */
    private int perPage = 15;
    /**
     * Read once in onCreate, empty if nothing is stored, and sent as supplier_id.
     */
    private String supplierId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        // Must follow setContentView and precede any use of title, mSwipeRefreshLayout or
        // mRecyclerView, since it fills them from the inflated layout.
        ButterKnife.bind(this);
        title.setText("系统消息");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The listener reads mLayoutManager and adapter, both of which are assigned in this
        // method.
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        adapter = new SystemMessageAdapter(this, mList);
        adapter.isShowFooter(false);
        mRecyclerView.setAdapter(adapter);

        // Has to be read before onLoad, which sends it in its first request.
        supplierId = PrefUtils.getPrefString(this, "supplierId", "");
        onLoad();
    }

    /**
     * On an ok reply, replaces all rows with page 1; an empty page still clears the list, after
     * the toast. An error reply or a network failure only shows a toast and keeps the current
     * rows.
     */
    private void onLoad() {
        pageIndex = 1;
        RequestBody requestBody = new FormEncodingBuilder()
                .add("supplier_id", supplierId)
                .add("param", "4")
                .add("page", String.valueOf(pageIndex))
                .add("perpage", String.valueOf(perPage))
                .build();
        OkHttpUtils.post("http://api.example/app/merchant_notice.php?act=list", requestBody, new OkHttpUtils.ResultCallback<SystemMessageBean>() {
            @Override
            public void onSuccess(SystemMessageBean response) {
                if (response.isOk()) {
                    if (response.info.size() == 0) {
                        ToastUtils.showToast(SystemMessageListActivity.this, "没有更多信息了");
                    }
                    // Clearing first lets a refresh replace the rows rather than add a second copy
                    // of page 1.
                    mList.clear();
                    mList.addAll(response.info);
                    adapter.notifyDataSetChanged();
                } else {
                    System.out.println("infoerror");
                    ToastUtils.showToast(SystemMessageListActivity.this, response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast(SystemMessageListActivity.this, R.string.net_error);
            }
        });
    }

    /**
     * Appends the rows of the page after pageIndex on an ok reply; an ok reply with no rows adds
     * nothing and leaves pageIndex advanced.
     */
    public void onLoadMore() {
        // The page number advances before the reply arrives and is rolled back on error or
        // failure, so a failed page is asked for again on the next scroll.
        pageIndex++;
        RequestBody requestBody = new FormEncodingBuilder()
                .add("supplier_id", supplierId)
                .add("param", "4")
                .add("page", String.valueOf(pageIndex))
                .add("perpage", String.valueOf(perPage))
                .build();
        OkHttpUtils.post("http://api.example/app/merchant_notice.php?act=list", requestBody, new OkHttpUtils.ResultCallback<SystemMessageBean>() {
            @Override
            public void onSuccess(SystemMessageBean response) {
                if (response.isOk()) {
                    mList.addAll(response.info);
                    adapter.notifyDataSetChanged();
                } else {
                    pageIndex--;
                    ToastUtils.showToast(SystemMessageListActivity.this, response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                pageIndex--;
                ToastUtils.showToast(SystemMessageListActivity.this, R.string.net_error);
            }
        });
    }

    /**
     * Starts a fresh page-1 load and hides the spinner right after onLoad returns.
     */
    @Override
    public void onRefresh() {
        onLoad();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Last visible adapter position, updated on every scroll step and read when the scroll
        // state changes.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Example: with 15 items, the last visible position must be 14 (14 + 1 == 15) for
            // onLoadMore to run; a scroll that stops with position 10 last does nothing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                onLoadMore();
            }
        }
    };


}
