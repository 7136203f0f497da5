/*
 * Binds the schedule screen's calendar pager, list and current-day label into a
 * ScheduleManageActivity after the parent binder runs. It also hooks the previous-month and
 * next-month buttons to lastMonth and nextMonth through debounced listeners. unbind clears only
 * the three fields, because no field holds the two buttons.
 */
package com.cm.hunshijie.business.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity$$ViewBinder;

public class ScheduleManageActivity$$ViewBinder<T extends ScheduleManageActivity> extends SecondActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'calendarViewPager'");
        target.calendarViewPager = finder.castView(view, R.id.viewpager, "field 'calendarViewPager'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.current_day, "field 'currentDay'");
        target.currentDay = finder.castView(view, R.id.current_day, "field 'currentDay'");
        // Each month button is looked up only to attach a debounced listener, and the view is not
        // kept afterwards.
        view = finder.findRequiredView(source, R.id.last_month, "method 'lastMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lastMonth();
            }
        });
        view = finder.findRequiredView(source, R.id.next_month, "method 'nextMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextMonth();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.calendarViewPager = null;
        target.mRecyclerView = null;
        target.currentDay = null;
    }
}
