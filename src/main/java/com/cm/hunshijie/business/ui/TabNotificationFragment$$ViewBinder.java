/*
 * Hooks the three message entries of the notification tab to TabNotificationFragment's
 * showSystemMsg, showOrderMsg and showPreOrderMsg through debounced click listeners. It implements
 * ViewBinder directly instead of extending a parent binder. Since no field is bound, unbind has
 * nothing to clear.
 */
package com.cm.hunshijie.business.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cm.hunshijie.business.R;

public class TabNotificationFragment$$ViewBinder<T extends TabNotificationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup raises an error naming the quoted method if the layout lacks the id.
        view = finder.findRequiredView(source, R.id.system_message, "method 'showSystemMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSystemMsg();
            }
        });
        view = finder.findRequiredView(source, R.id.order_message, "method 'showOrderMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showOrderMsg();
            }
        });
        view = finder.findRequiredView(source, R.id.pre_order_message, "method 'showPreOrderMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPreOrderMsg();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
