/*
 * Wires the title and content TextViews of an XiadanMessageAdapter row holder: bind looks each id
 * up in the source, fails if the layout lacks it, and casts it into the field; unbind nulls both
 * fields so the holder releases the views.
 */
package com.cm.hunshijie.business.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class XiadanMessageAdapter$DefaultViewHolder$$ViewBinder<T extends XiadanMessageAdapter.DefaultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
