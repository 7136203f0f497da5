/*
 * Wires the two text views of a message row into its holder and releases them again; bind must run
 * before the holder's fields are read.
 */
package com.cm.hunshijie.business.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class YuedanMessageAdapter$DefaultViewHolder$$ViewBinder<T extends YuedanMessageAdapter.DefaultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent from the row
    // layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
