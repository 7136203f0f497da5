package com.cm.hunshijie.business.ui.meal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.adapter.SetmealAdapter;
import com.cm.hunshijie.business.bean.Setmeal;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.BaseFragment;
import com.cm.hunshijie.business.utils.Constants;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.cm.hunshijie.business.widget.DividerItemDecoration;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the goods screen: the supplier's goods of one state ("0" all, "1" on sale, "-1" off
 * shelf), 15 a page, with pull to refresh and the next page at the end of the list.
 */
public class SetmealFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private final String status;
    private SetmealAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private List<Setmeal.Info> mList = new ArrayList<>();
    private int pageIndex = 1, perPage = 15;

    public SetmealFragment(String status) {
        this.status = status;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        adapter = new SetmealAdapter(getActivity(), mList, status);
        adapter.isShowFooter(false);
        mRecyclerView.setAdapter(adapter);
        load(false);
    }

    /**
     * Loads the first page again, or with more the page after the last one loaded.
     */
    private void load(final boolean more) {
        pageIndex = more ? pageIndex + 1 : 1;
        RequestBody body = new FormEncodingBuilder()
                .add("supplier_id", PrefUtils.getPrefString(getActivity(), "supplierId", ""))
                .add("sale", status)
                .add("page", String.valueOf(pageIndex))
                .add("perpage", String.valueOf(perPage))
                .build();
        OkHttpUtils.post(Constants.API_MEAL_LIST, body, new OkHttpUtils.ResultCallback<Setmeal>() {
            @Override
            public void onSuccess(Setmeal response) {
                if (response.isOk()) {
                    if (!more) {
                        mList.clear();
                    }
                    mList.addAll(response.info);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(getContext(), response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast(getContext(), R.string.net_error);
            }
        });
    }

    @Override
    public void onRefresh() {
        load(false);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                load(true);
            }
        }
    };
}
