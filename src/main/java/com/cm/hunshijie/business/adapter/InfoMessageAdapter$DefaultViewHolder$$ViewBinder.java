/*
 * Looks up the title and content TextViews in a message row and assigns them to an
 * InfoMessageAdapter.DefaultViewHolder. Unbinding sets both fields back to null.
 */
package com.cm.hunshijie.business.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class InfoMessageAdapter$DefaultViewHolder$$ViewBinder<T extends InfoMessageAdapter.DefaultViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if item_message lacks the id. castView gives the view the TextView type
    // of the field.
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
