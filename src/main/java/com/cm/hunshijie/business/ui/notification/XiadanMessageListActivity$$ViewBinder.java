/*
 * Looks up the title, refresh layout and recycler view of the target activity after the base
 * binder has run, and clears them in unbind.
 */
package com.cm.hunshijie.business.ui.notification;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity$$ViewBinder;

public class XiadanMessageListActivity$$ViewBinder<T extends XiadanMessageListActivity> extends SecondActivity$$ViewBinder<T> {
  /**
   * Each view is found by id in source and cast to its field's type; the field name in quotes
   * labels the error raised when the view is absent.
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

    // Runs after super.unbind and releases the three view references.
    target.title = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
