/*
 * Shows the current supplier's works as a paged vertical list. onCreate wires the swipe-refresh
 * control, the divider, the scroll listener and the adapter over mList, then loads the first page.
 * Pull-to-refresh reloads page 1 and replaces the list, and stopping the scroll on the last item
 * appends the next page. Both loaders share pageIndex: loadCaseList resets it to 1 and
 * loadMoreCaseList advances it, so paging continues from the last reload.
 */
package com.cm.hunshijie.business.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.adapter.ProductCaseAdapter;
import com.cm.hunshijie.business.bean.CaseBean;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.SecondActivity;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.cm.hunshijie.business.widget.DividerItemDecoration;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class ProductCaseListActivity extends SecondActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ProductCaseAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    @Bind(R.id.swiperefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerView) RecyclerView mRecyclerView;
    @Bind(R.id.title) TextView titleTv;


    /**
     * Both loaders fill this list in place, since it was handed to the adapter, and then call
     * notifyDataSetChanged so the list redraws.
     */
    private List<CaseBean.Info> mList = new ArrayList<>();
    /**
     * perPage stays 15 and is sent with every request; pageIndex is the page most recently
     * requested.
     */
    private int pageIndex = 1, perPage = 15;
    private String supplierId;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview_template);

        titleTv.setText("作品管理");

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        adapter = new ProductCaseAdapter(this, mList);
        adapter.isShowFooter(false);
        mRecyclerView.setAdapter(adapter);

        // This must be read before loadCaseList on the next line, which sends it as supplier_id.
        supplierId = PrefUtils.getPrefString(this, "supplierId", "");

        loadCaseList();
    }

    private void loadCaseList() {
        // Resetting to 1 makes a refresh restart paging, so the next load-more asks for page 2.
        pageIndex = 1;
        RequestBody body = new FormEncodingBuilder()
                .add("page", String.valueOf(pageIndex))
                .add("perpage", String.valueOf(perPage))
                .add("supplier_id",supplierId)
                .build();
        OkHttpUtils.post("http://shop-api.example/app/merchant.php?act=anli", body, new OkHttpUtils.ResultCallback<CaseBean>() {
            @Override public void onSuccess(CaseBean response) {
                if (response.isOk()) {
                    // The list is cleared only after an ok reply, so a failed refresh keeps the
                    // items already shown.
                    mList.clear();
                    mList.addAll(response.info);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(ProductCaseListActivity.this, response.getError());
                }
            }

            @Override public void onFailure(Exception e) {
                ToastUtils.showToast(ProductCaseListActivity.this, R.string.net_error);
            }
        });
    }

    private void loadMoreCaseList() {
        // Re-reads the stored id instead of using the supplierId field.
        String id = PrefUtils.getPrefString(this, "supplierId", "");
        // The page is advanced before the request and rolled back on error or failure, so a failed
        // page is asked for again on the next attempt.
        pageIndex++;
        RequestBody body = new FormEncodingBuilder()
                .add("page", String.valueOf(pageIndex))
                .add("perpage", String.valueOf(perPage))
                .add("supplier_id", id)
                .build();
        OkHttpUtils.post("http://shop-api.example/app/merchant.php?act=anli", body, new OkHttpUtils.ResultCallback<CaseBean>() {
            @Override public void onSuccess(CaseBean response) {
                if (response.isOk()) {
                    // New items are appended after the existing ones; an empty page leaves the
                    // list unchanged but pageIndex stays advanced.
                    mList.addAll(response.info);
                    adapter.notifyDataSetChanged();
                } else {
                    pageIndex--;
                    ToastUtils.showToast(ProductCaseListActivity.this, response.getError());
                }
            }

            @Override public void onFailure(Exception e) {
                pageIndex--;
                ToastUtils.showToast(ProductCaseListActivity.this, R.string.net_error);
            }
        });
    }

    @Override public void onRefresh() {
        loadCaseList();
        // The refresh indicator is turned off as soon as the request is sent; the list changes
        // later, when the callback runs.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    // loads the next page once scrolling stops on the last item
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Updated on every scroll movement, so it holds the last visible position when scrolling
        // settles.
        private int lastVisibleItem;

        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }

        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Example: with the adapter reporting 15 items and position 14 visible when scrolling
            // goes idle, 14 + 1 equals 15, so page 2 is requested.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount())
                loadMoreCaseList();
        }
    };
}
