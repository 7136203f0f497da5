/*
 * Binds the meal screen's tab strip, pager and right-hand title text on top of the base activity's
 * bindings, and routes clicks on that text to createMeal.
 */
package com.cm.hunshijie.business.ui.meal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity$$ViewBinder;

public class SetmealActivity$$ViewBinder<T extends SetmealActivity> extends SecondActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class's views are bound first and this binder adds to them. unbind mirrors this by
    // calling super before clearing its own three fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rightTextView, "field 'rightTitleTv' and method 'createMeal'");
    target.rightTitleTv = finder.castView(view, R.id.rightTextView, "field 'rightTitleTv'");
    // The debouncing wrapper ignores further clicks until it re-enables itself on a later frame,
    // which keeps a quick double tap from calling createMeal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.createMeal();
      }
    });
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.rightTitleTv = null;
    target.tabs = null;
    target.viewPager = null;
  }
}
