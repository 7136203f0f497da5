/*
 * Looks up the order_title and date TextViews in an order row and stores them in the title and
 * date fields of an OrderAdapter.DefaultViewHolder. Unbinding nulls both fields.
 */
package com.cm.hunshijie.business.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class OrderAdapter$DefaultViewHolder$$ViewBinder<T extends OrderAdapter.DefaultViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title field comes from the order_title id, not from an id named title.
    view = finder.findRequiredView(source, R.id.order_title, "field 'title'");
    target.title = finder.castView(view, R.id.order_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.date = null;
  }
}
