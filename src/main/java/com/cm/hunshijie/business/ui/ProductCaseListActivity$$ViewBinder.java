/*
 * Extends SecondActivity's binder so the base class's views are bound first, then binds the title
 * text, swipe-refresh layout and recycler view of ProductCaseListActivity by id; unbind likewise
 * clears the base fields before its own three.
 */
package com.cm.hunshijie.business.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity$$ViewBinder;

public class ProductCaseListActivity$$ViewBinder<T extends ProductCaseListActivity> extends SecondActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Because super runs first, any view the base binder requires must also exist in this
    // activity's layout, or binding fails before these lookups.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.titleTv = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
