/*
 * Binds the single text view of each grid tile holder by id into its text field, failing if the
 * item layout lacks it, and clears that field on unbind.
 */
package com.cm.hunshijie.business.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class MainFragment$MyAdapter$MyViewHolder$$ViewBinder<T extends MainFragment.MyAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    target.text = null;
  }
}
