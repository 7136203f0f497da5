/*
 * Wires the title, price, image and status views of a SetmealAdapter row holder. bind resolves
 * each id against the source in turn, fails on the first one missing from the layout, and casts
 * the view to the field's type. unbind sets all four fields back to null so the holder no longer
 * refers to the views.
 */
package com.cm.hunshijie.business.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class SetmealAdapter$DefaultViewHolder$$ViewBinder<T extends SetmealAdapter.DefaultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.price = null;
    target.image = null;
    target.status = null;
  }
}
