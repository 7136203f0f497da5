package com.cm.hunshijie.business.lib;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.BaseBean;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.cm.hunshijie.business.widget.DividerItemDecoration;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab showing one of the supplier's lists from the server, 15 a page: the first page on open,
 * pull to refresh, and the next page when the list stops at its end.
 */
public abstract class PagedListFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    protected List<T> mList = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * pageIndex is the last page asked for, counted from 1.
     */
    private int pageIndex = 1, perPage = 15;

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
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        // The first page is loaded each time the view is created.
        load(false);
    }

    /**
     * The adapter over mList, its footer hidden.
     */
    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * Asks for the first page again, or with more the page after the last one loaded: posts the
     * parameters of page(more) with the list's own and answers to a PageCallback.
     */
    protected abstract void load(boolean more);

    protected FormEncodingBuilder page(boolean more) {
        // pageIndex moves before the answer arrives, and PageCallback takes it back on failure.
        // Example: after pages 1 and 2, more asks for 3; a failure leaves 2.
        pageIndex = more ? pageIndex + 1 : 1;
        return new FormEncodingBuilder()
                .add("supplier_id", PrefUtils.getPrefString(getActivity(), "supplierId", ""))
                .add("page", String.valueOf(pageIndex))
                .add("perpage", String.valueOf(perPage));
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once, not when the answer arrives.
        load(false);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Kept on every scroll, so the idle check sees where scrolling stopped.
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Example: with 15 items, last visible position 14 gives 14 + 1 == 15, and page 2 is
            // asked for.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                load(true);
            }
        }
    };

    /**
     * Puts a page answered as B into the list: in place of the list, or after it with more.
     */
    protected abstract class PageCallback<B extends BaseBean> extends OkHttpUtils.ResultCallback<B> {

        private final boolean more;

        protected PageCallback(boolean more) {
            this.more = more;
        }

        protected abstract List<T> items(B response);

        @Override
        public void onSuccess(B response) {
            if (response.isOk()) {
                if (!more) {
                    // The old items are replaced only by a successful first page, so a failed
                    // refresh keeps them.
                    mList.clear();
                }
                // items must not return null; addAll throws on null.
                mList.addAll(items(response));
                adapter.notifyDataSetChanged();
            } else {
                // Undoes the step taken in page(true), so the same page is asked for next time.
                if (more) pageIndex--;
                ToastUtils.showToast(getContext(), response.getError());
            }
        }

        @Override
        public void onFailure(Exception e) {
            if (more) pageIndex--;
            ToastUtils.showToast(getContext(), R.string.net_error);
        }
    }
}
