/*
 * Looks up the title, price and status TextViews in a set-meal row and assigns them to the fields
 * of a ChooseMealAdapter.DefaultViewHolder. It clears those fields again on unbind.
 */
package com.cm.hunshijie.business.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class ChooseMealAdapter$DefaultViewHolder$$ViewBinder<T extends ChooseMealAdapter.DefaultViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row layout lacks the id, and castView converts the view to
    // the TextView type of the field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the holder's references to the row's views.
    target.title = null;
    target.price = null;
    target.status = null;
  }
}
