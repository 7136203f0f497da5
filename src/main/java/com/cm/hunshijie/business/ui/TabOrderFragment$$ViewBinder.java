/*
 * Fills TabOrderFragment's back icon, tab strip and pager fields from the fragment's view, and
 * clears all three in unbind. It has no click bindings and extends no parent binder.
 */
package com.cm.hunshijie.business.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class TabOrderFragment$$ViewBinder<T extends TabOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'backIv'");
        target.backIv = finder.castView(view, R.id.back, "field 'backIv'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.backIv = null;
        target.tabs = null;
        target.viewPager = null;
    }
}
