/*
 * Fills a PagedListFragment's swipe layout and list fields from its inflated view when
 * BaseFragment binds it, before initView uses them, and clears both on unbind.
 */
package com.cm.hunshijie.business.lib;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class PagedListFragment$$ViewBinder<T extends PagedListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails at once if the layout lacks the id, so every layout a subclass
        // uses must contain both views.
        view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
