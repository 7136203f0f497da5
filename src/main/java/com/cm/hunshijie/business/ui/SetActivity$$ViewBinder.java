/*
 * Connects the settings screen's logout view to SetActivity.outLogin through a debounced click
 * listener, after the parent binder has bound its part. No field receives the view, so unbind only
 * hands off to the parent.
 */
package com.cm.hunshijie.business.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity$$ViewBinder;

public class SetActivity$$ViewBinder<T extends SetActivity> extends SecondActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.out_login, "method 'outLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.outLogin();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

    }
}
