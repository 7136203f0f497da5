/*
 * Wires the content and date TextViews of a ScheduleListAdapter row holder: bind looks up each id
 * in the source in order, fails if either is missing, and casts it into its field; unbind clears
 * both so the holder drops the views.
 */
package com.cm.hunshijie.business.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class ScheduleListAdapter$DefaultViewHolder$$ViewBinder<T extends ScheduleListAdapter.DefaultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
  }

  @Override public void unbind(T target) {
    target.content = null;
    target.date = null;
  }
}
