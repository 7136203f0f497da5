/*
 * Schedule screen for a supplier: a month calendar paged in a ViewPager above a list of schedule
 * entries for the chosen day. Three CalendarView instances are reused across an almost endless
 * pager. When a page is selected, the slide direction is worked out from the old and new
 * positions, and every view is shifted that way. Picking a day, or a date change reported by a
 * calendar view, shows the date and posts it with the stored supplierId; the reply replaces the
 * contents of mList and refreshes the adapter.
 */
package com.cm.hunshijie.business.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.adapter.ScheduleListAdapter;
import com.cm.hunshijie.business.bean.ScheduleManager;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.SecondActivity;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.cm.hunshijie.business.widget.calendar.CalendarView;
import com.cm.hunshijie.business.widget.calendar.CustomDate;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class ScheduleManageActivity extends SecondActivity implements CalendarView.OnCellClickListener, ViewPager.OnPageChangeListener {
    @Bind(R.id.viewpager)
    ViewPager calendarViewPager;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.current_day)
    TextView currentDay;
    /**
     * Shared with listAdapter: loadSchedule changes this same list in place, so the field must not
     * be reassigned.
     */
    private List<ScheduleManager.Info> mList = new ArrayList<>();
    private ScheduleListAdapter listAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The three views the pager cycles through; the page position modulo three picks which one is
     * shown.
     */
    CalendarView[] mShowViews;
    CalendarViewAdapter<CalendarView> adapter;
    private SildeDirection mDirection = SildeDirection.NO_SILDE;
    /**
     * Position of the last selected page, compared with the new one in measureDirection to tell
     * the slide direction.
     */
    int currentIndex;
    private String supplierId;

    /**
     * NO_SILDE is the resting state; updateCalendarView resets to it after each move.
     */
    enum SildeDirection {
        RIGHT, LEFT, NO_SILDE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_manage);
        // Empty string when no supplier is stored; loadSchedule still sends it.
        supplierId = PrefUtils.getPrefString(this, "supplierId", "");

        mShowViews = new CalendarView[3];
        for (int i = 0; i < mShowViews.length; i++) {
            // Each view gets this activity as its cell listener, which is how clickDate and
            // changeDate are reached.
            mShowViews[i] = new CalendarView(this, this);
        }

        adapter = new CalendarViewAdapter<>(mShowViews);
        calendarViewPager.setAdapter(adapter);
        // Starting at 498 leaves 498 pages to swipe back through. Since 498 % 3 is 0,
        // mShowViews[0] is shown first. currentIndex must equal this start so the first
        // onPageSelected compares against the right position.
        calendarViewPager.setCurrentItem(498);
        currentIndex = 498;
        calendarViewPager.addOnPageChangeListener(this);

        initList();
    }

    public void initList() {
        mLayoutManager = new LinearLayoutManager(this);
        listAdapter = new ScheduleListAdapter(this, mList);
        listAdapter.isShowFooter(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(listAdapter);
    }

    /**
     * 上一月
     */
    @OnClick(R.id.last_month)
    public void lastMonth() {
        // Moving one page back triggers onPageSelected, which slides every calendar view left. At
        // position 0, ViewPager clamps the request and nothing changes.
        calendarViewPager.setCurrentItem(calendarViewPager.getCurrentItem() - 1);
    }

    /**
     * 下一月
     */
    @OnClick(R.id.next_month)
    public void nextMonth() {
        // Same path as lastMonth, in the other direction.
        calendarViewPager.setCurrentItem(calendarViewPager.getCurrentItem() + 1);

    }

    @Override
    public void clickDate(CustomDate date) {
        // The date's toString serves both as the label text and as the date value posted to the
        // server.
        currentDay.setText(date.toString());
        loadSchedule(date.toString());
    }

    @Override
    public void changeDate(CustomDate date) {
        currentDay.setText(date.toString());
        loadSchedule(date.toString());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The direction must be measured before the views are updated, since updateCalendarView
        // acts on mDirection and then clears it.
        measureDirection(position);
        updateCalendarView(position);
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void measureDirection(int position) {

        // Example: going from 498 to 499 gives RIGHT, and from 498 to 497 gives LEFT. An equal
        // position leaves mDirection as it was, which is NO_SILDE after the previous update.
        if (position > currentIndex) {
            mDirection = SildeDirection.RIGHT;

        } else if (position < currentIndex) {
            mDirection = SildeDirection.LEFT;
        }
        currentIndex = position;
    }

    private void updateCalendarView(int position) {
        // This local array shadows the field but holds the same three views the adapter was built
        // with.
        CalendarView[] mShowViews = adapter.getAllItems();
        if (mDirection == SildeDirection.RIGHT) {
            // Every view gets the same call, whether or not it is on screen.
            for (int i = 0; i < mShowViews.length; i++) {
                mShowViews[i].rightSlide();
            }
        } else if (mDirection == SildeDirection.LEFT) {
            for (int i = 0; i < mShowViews.length; i++) {
                mShowViews[i].leftSlide();
            }
        }
        mDirection = SildeDirection.NO_SILDE;
    }

    class CalendarViewAdapter<V extends View> extends PagerAdapter {
        public static final String TAG = "CalendarViewAdapter";
        private V[] views;

        public CalendarViewAdapter(V[] views) {
            this.views = views;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, so once all three views are attached, the one this
            // position reuses is removed before it is added again. Example: position 501 maps to
            // 501 % 3 = 0, the view that 498 used.
            if (container.getChildCount() == views.length) {
                container.removeView(views[position % views.length]);
            }
            container.addView(views[position % views.length], 0);
            return views[position % views.length];
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE makes paging right practically unbounded; every position maps onto
            // the three views by modulo.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so comparing identities is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(container);
        }

        public V[] getAllItems() {
            return views;
        }

    }

    private void loadSchedule(String date) {
        RequestBody body = new FormEncodingBuilder()
                .add("supplier_id", supplierId)
                .add("data", date)
                .build();
        OkHttpUtils.post("http://api.example/app/merchant_appoint.php?act=schedule", body, new OkHttpUtils.ResultCallback<ScheduleManager>() {
            @Override
            public void onSuccess(ScheduleManager response) {
                if (response.isOk()) {
                    // The list is cleared and refilled in place rather than replaced, so the
                    // adapter built in initList sees the new entries. An error reply or a network
                    // failure leaves the previous entries showing.
                    mList.clear();
                    mList.addAll(response.info);
                    listAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(ScheduleManageActivity.this, response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast(ScheduleManageActivity.this, R.string.net_error);
            }
        });
    }
}
