/*
 * Binds the list view and its pull-to-refresh container of a ChooseMealActivity after the
 * SecondActivity binder, and nulls both on unbind.
 */
package com.cm.hunshijie.business.ui.preorder;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity$$ViewBinder;

public class ChooseMealActivity$$ViewBinder<T extends ChooseMealActivity> extends SecondActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // If the recyclerView or swiperefreshLayout id is missing, findRequiredView fails and binding
    // stops.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Clearing both fields drops the activity's hold on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
