/*
 * Binds MapActivity's position text and confirm button on top of the inherited back button; the
 * super calls are what keep the back button bound, since ButterKnife uses the binder of the
 * activity's own class.
 */
package com.cm.hunshijie.business.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity$$ViewBinder;

public class MapActivity$$ViewBinder<T extends MapActivity> extends SecondActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.position, "field 'positionTv'");
        target.positionTv = finder.castView(view, R.id.position, "field 'positionTv'");
        // confirm() uses the last position found, so a tap before any fix shows a toast and does
        // not return.
        view = finder.findRequiredView(source, R.id.confirm, "method 'confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.positionTv = null;
    }
}
