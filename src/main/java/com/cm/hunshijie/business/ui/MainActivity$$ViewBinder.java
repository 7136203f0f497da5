/*
 * Looks up the tab radio group and the message red-dot image in the source by id, casts them and
 * stores them in MainActivity's fields; unbind sets both fields back to null. A missing view makes
 * binding fail.
 */
package com.cm.hunshijie.business.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs_radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.tabs_radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.message_red_point, "field 'redPoint'");
    target.redPoint = finder.castView(view, R.id.message_red_point, "field 'redPoint'");
  }

  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.redPoint = null;
  }
}
