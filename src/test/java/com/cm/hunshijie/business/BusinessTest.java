/*
 * Tests the merchant's business screens with a stored login against the seeded test server: order
 * tabs and detail, the works and goods lists with paging, the schedule calendar, and the income
 * and statistics screens. Lists are checked by adapter count and row text, and calendar cells are
 * found by their grid position. Date helpers are checked against the real calendar.
 */
package com.cm.hunshijie.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.hunshijie.business.ui.EarningCenterActivity;
import com.cm.hunshijie.business.ui.ProductCaseListActivity;
import com.cm.hunshijie.business.ui.ScheduleManageActivity;
import com.cm.hunshijie.business.ui.StatisticActivity;
import com.cm.hunshijie.business.ui.meal.SetmealActivity;
import com.cm.hunshijie.business.ui.order.OrderDetailActivity;
import com.cm.hunshijie.business.ui.order.OrderManageActivity;
import com.cm.hunshijie.business.widget.calendar.CustomDate;
import com.cm.hunshijie.business.widget.calendar.DateUtils;

import org.junit.Before;
import org.junit.Test;

/** Orders, works, goods, schedule, income and statistics. */
public class BusinessTest extends AppTestBase {

    /**
     * Every screen here needs a stored merchant, so each test signs in before it runs.
     */
    @Before
    public void signInFirst() {
        signIn();
    }

    /** Taps the tab and gives the list of its page. */
    private RecyclerView tab(Activity activity, int position) {
        // The tab layout's only child is its strip of tab views, in page order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        click(strip.getChildAt(position));
        assertTrue(strip.getChildAt(position).isSelected());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // Asks the pager's adapter for the page's fragment; the settle after it lets its list load
        // before it is read.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        settle();
        return (RecyclerView) page.getView().findViewById(R.id.recyclerView);
    }

    private String title(RecyclerView list, int position, int id) {
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void ordersListByTabAndOpenTheirDetail() throws Exception {
        OrderManageActivity orders = start(OrderManageActivity.class);
        // Each tab lists a different number of orders, so the counts show that each tab filters
        // its own set.
        assertEquals(5, count(tab(orders, 0)));
        assertEquals(2, count(tab(orders, 1)));
        RecyclerView refunds = tab(orders, 2);
        assertEquals(1, count(refunds));
        assertEquals("简约室内婚礼套餐", title(refunds, 0, R.id.order_title));

        click(item(refunds, 0));
        OrderDetailActivity detail = next(orders);
        assertEquals("简约室内婚礼套餐", text(detail, R.id.title));
        assertEquals("1005", text(detail, R.id.order_id));
        assertEquals("陈静", text(detail, R.id.name));
        assertEquals("退货", text(detail, R.id.order_status));
        assertEquals("退货", text(detail, R.id.logistics_status));
    }

    private OrderDetailActivity detail(String orderId) throws Exception {
        return start(new Intent(app, OrderDetailActivity.class).putExtra("orderId", orderId));
    }

    @Test
    public void orderDetailNamesItsStatesAndShowsOnlyOwnOrders() throws Exception {
        OrderDetailActivity unconfirmed = detail("1001");
        assertEquals("未确认", text(unconfirmed, R.id.order_status));
        assertEquals("未发货", text(unconfirmed, R.id.logistics_status));
        OrderDetailActivity shipped = detail("1004");
        assertEquals("已发货", text(shipped, R.id.order_status));
        assertEquals("已发货", text(shipped, R.id.logistics_status));

        // Order 2001 is not this merchant's. The screen shows "order does not exist" and leaves
        // its fields empty.
        OrderDetailActivity other = detail("2001");
        assertEquals("订单不存在", toast());
        assertEquals("", text(other, R.id.order_id));
    }

    @Test
    public void worksListRefreshAndLoadTheNextPage() throws Exception {
        ProductCaseListActivity works = start(ProductCaseListActivity.class);
        assertEquals("作品管理", text(works, R.id.title));
        RecyclerView list = (RecyclerView) works.findViewById(R.id.recyclerView);
        assertEquals(15, count(list));
        // The first scroll to the end asks for the next page while the server is down and gets the
        // network error. Scrolling back to the top and down again retries, and the list grows from
        // 15 to 17.
        offline(() -> list.smoothScrollToPosition(14));
        list.scrollToPosition(0);
        settle();
        list.smoothScrollToPosition(14);
        settle();
        waitUntil(() -> count(list) == 17);
        // A refresh reloads only the first page, so the rows of the later page are dropped.
        works.onRefresh();
        settle();
        assertEquals(15, count(list));
    }

    @Test
    public void goodsListByStateAndKeepTheirRowsPastTheLastPage() throws Exception {
        SetmealActivity goods = start(SetmealActivity.class);
        RecyclerView all = tab(goods, 0);
        assertEquals(4, count(all));
        // Scrolling to the last row asks for one more page; the count staying at 4 shows an empty
        // page keeps the rows already loaded.
        int before = server.requests();
        all.smoothScrollToPosition(3);
        settle();
        assertEquals(before + 1, server.requests());
        assertEquals(4, count(all));
        RecyclerView onSale = tab(goods, 1);
        assertEquals(3, count(onSale));
        assertEquals("浪漫西式草坪婚礼套餐", title(onSale, 0, R.id.title));
        RecyclerView offShelf = tab(goods, 2);
        assertEquals(1, count(offShelf));
        assertEquals("冬季限定婚礼套餐", title(offShelf, 0, R.id.title));
    }

    /** The month page that the pager shows. */
    private View shownMonth(ViewPager pager) {
        // The page whose left edge equals the pager's scroll position is the one on screen.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void scheduleShowsTodayPagesMonthsAndListsATappedDaysEntries() throws Exception {
        ScheduleManageActivity schedule = start(ScheduleManageActivity.class);
        CustomDate today = new CustomDate();
        assertEquals(today.toString(), text(schedule, R.id.current_day));

        // The number of months from December 2026 to today: positive means today is later, so the
        // loop pages back; negative means it pages forward.
        int months = (today.year * 12 + today.month) - (2026 * 12 + 12);
        for (int i = 0; i < Math.abs(months); i++) {
            click(schedule, months > 0 ? R.id.last_month : R.id.next_month);
        }
        ViewPager pager = (ViewPager) schedule.findViewById(R.id.viewpager);
        View month = shownMonth(pager);
        // The grid starts on Sunday, so the 1st sits in column `weekday - 1` and the 18th 17 cells
        // later. December 2026 starts on weekday 3, which gives cell 19: column 5, row 2.
        int cell = DateUtils.getWeekDayFromDate(2026, 12) + 18 - 2;
        int width = month.getWidth() / 7;
        float x = (cell % 7 + 0.5f) * width;
        // Rows are a seventh of the width divided by 1.2, truncated to whole pixels; the tap goes
        // to the centre of the cell.
        float y = (cell / 7 + 0.5f) * (int) (width / 1.2);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point with no move in between count as a tap on that day.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        assertEquals("2026-12-18", text(schedule, R.id.current_day));
        RecyclerView entries = (RecyclerView) schedule.findViewById(R.id.recyclerView);
        assertEquals(2, count(entries));
        assertEquals("张伟 中式婚礼现场布置", title(entries, 0, R.id.content));

        click(schedule, R.id.next_month);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // January 2027 starts on a Friday and has 31 days, so its grid needs six rows and each
            // page is six rows high.
            assertEquals("January 2027 has six weeks", 6 * (int) (width / 1.2), pager.getChildAt(i).getHeight());
        }
        click(schedule, R.id.next_month);
        int[] days = {0};
        // A canvas that only counts `drawText` calls. February 2027 starts on a Monday and has 28
        // days, so it fills five rows; 35 calls means one text per cell.
        pager.getChildAt(0).draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                days[0]++;
            }
        });
        assertEquals("February 2027 has five weeks", 35, days[0]);
    }

    @Test
    public void calendarDatesFollowTheRealCalendar() {
        assertEquals(3, DateUtils.getWeekDayFromDate(2026, 12));
        assertEquals(1, DateUtils.getWeekDayFromDate(2026, 11));
        assertEquals(29, DateUtils.getMonthDays(2024, 2));
        assertEquals(28, DateUtils.getMonthDays(2026, 2));
        assertEquals(31, DateUtils.getMonthDays(2026, 12));
        // Day 0 gives the previous month's last day, and day 32 of December gives January 1st.
        assertEquals("2026-12-31", CustomDate.modifiDayForObject(new CustomDate(2027, 1, 5), 0).toString());
        assertEquals("2027-01-01", CustomDate.modifiDayForObject(new CustomDate(2026, 12, 5), 32).toString());
        // Day -1 of March 2024 counts two days back from the 1st, which gives February 28th in a
        // leap year.
        assertEquals("2024-02-28", CustomDate.modifiDayForObject(new CustomDate(2024, 3, 1), -1).toString());
        assertEquals("2026-12-18", CustomDate.modifiDayForObject(new CustomDate(2026, 12, 1), 18).toString());
        assertTrue(DateUtils.isToday(new CustomDate()));
        CustomDate today = new CustomDate();
        // Today's day plus one is tomorrow, even at a month's end, so it is never today.
        assertFalse(DateUtils.isToday(CustomDate.modifiDayForObject(today, today.day + 1)));
    }

    @Test
    public void incomeAndStatisticsOpenWithTheirTitleAndBackButton() throws Exception {
        Activity income = start(EarningCenterActivity.class);
        assertEquals("收入管理", text(income, R.id.title));
        // Each screen's back button finishes it.
        click(income, R.id.back);
        assertTrue(income.isFinishing());
        Activity statistics = start(StatisticActivity.class);
        assertEquals("数据统计", text(statistics, R.id.title));
        click(statistics, R.id.back);
        assertTrue(statistics.isFinishing());
    }
}
