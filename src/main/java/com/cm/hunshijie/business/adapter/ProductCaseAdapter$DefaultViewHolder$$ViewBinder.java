/*
 * Wires the banner ImageView of a ProductCaseAdapter row holder: bind finds the anli_banner view
 * in the source, fails if it is missing, and casts it into the field; unbind clears it.
 */
package com.cm.hunshijie.business.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class ProductCaseAdapter$DefaultViewHolder$$ViewBinder<T extends ProductCaseAdapter.DefaultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.anli_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.anli_banner, "field 'banner'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
  }
}
