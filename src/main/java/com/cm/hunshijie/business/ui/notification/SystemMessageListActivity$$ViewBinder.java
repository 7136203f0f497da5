/*
 * Looks up the title, swipe refresh layout and recycler view of the target activity after the base
 * binder has done its part, and clears them again in unbind.
 */
package com.cm.hunshijie.business.ui.notification;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity$$ViewBinder;

public class SystemMessageListActivity$$ViewBinder<T extends SystemMessageListActivity> extends SecondActivity$$ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to its field's type; the quoted field name identifies
   * the field in the error raised when the view is missing.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Runs after super.unbind and drops the three view references bound above.
    target.title = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
