/*
 * Looks up the order_title, shop_num and date TextViews in a pre-order row and assigns them to the
 * title, shopNum and date fields of a PreOrderAdapter.DefaultViewHolder. Unbinding clears all
 * three.
 */
package com.cm.hunshijie.business.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class PreOrderAdapter$DefaultViewHolder$$ViewBinder<T extends PreOrderAdapter.DefaultViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups throw if item_pre_order lacks any of these ids, and each view is cast to the
    // TextView type of its field.
    view = finder.findRequiredView(source, R.id.order_title, "field 'title'");
    target.title = finder.castView(view, R.id.order_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.shop_num, "field 'shopNum'");
    target.shopNum = finder.castView(view, R.id.shop_num, "field 'shopNum'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.title = null;
    target.shopNum = null;
    target.date = null;
  }
}
