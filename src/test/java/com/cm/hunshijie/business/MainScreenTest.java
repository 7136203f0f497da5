/*
 * Drives the signed-in main screen under Robolectric: switching bottom tabs, the unread red dot,
 * the back-key prompt, quoting an open wedding appointment, the three notification lists, and
 * where opened push notifications lead. A @Before hook signs in before every test. Two private
 * helpers find the visible tab fragment and the appointment list on a given pager page. A third
 * sends a push-opened broadcast and returns the activity it started, if any. Counts and texts
 * asserted here come from the API server's answers, and a quote made in one test changes what
 * later screens in that same test show.
 */
package com.cm.hunshijie.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.cm.hunshijie.business.ui.MainActivity;
import com.cm.hunshijie.business.ui.MainFragment;
import com.cm.hunshijie.business.ui.TabNotificationFragment;
import com.cm.hunshijie.business.ui.TabOrderFragment;
import com.cm.hunshijie.business.ui.WebActivity;
import com.cm.hunshijie.business.ui.notification.SystemMessageListActivity;
import com.cm.hunshijie.business.ui.notification.XiadanMessageListActivity;
import com.cm.hunshijie.business.ui.notification.YuedanMessageListActivity;
import com.cm.hunshijie.business.ui.preorder.ChooseMealActivity;
import com.cm.hunshijie.business.ui.preorder.PreOrderDetailActivity;
import com.cm.hunshijie.business.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The main screen's tabs, appointments, notifications and push. */
public class MainScreenTest extends AppTestBase {

    @Before
    public void signInFirst() {
        signIn();
    }

    /**
     * Returns the first fragment in the activity's support manager that is visible, or null when
     * none is. Null slots in the list are skipped. If two fragments were visible, the earlier one
     * in the list would win.
     */
    private Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Opens the order tab and moves its pager to the page at the given index: 0 is the open
     * appointments and 1 is the quoted ones. It then checks that the page fragment the adapter
     * hands back is one already attached under the visible tab fragment's child manager, so the
     * returned list is the one on screen and not a fresh, unattached copy.
     */
    private RecyclerView appointments(MainActivity main, int tab) {
        click(main, R.id.radio2);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        settle();
        // The NullPointerException here would mean no tab fragment became visible after clicking
        // the order tab.
        FragmentManager pages = shown(main).getChildFragmentManager();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        assertTrue(pages.getFragments().contains(page));
        return (RecyclerView) page.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void tabsSwitchAndTheRedDotFollowsUnreadNotices() throws Exception {
        // The red dot is expected to be visible on first launch, so the signed-in supplier starts
        // with at least one unread notice.
        MainActivity main = start(MainActivity.class);
        assertTrue(shown(main) instanceof MainFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_red_point).getVisibility());
        click(main, R.id.radio2);
        assertTrue(shown(main) instanceof TabOrderFragment);
        click(main, R.id.radio3);
        assertTrue(shown(main) instanceof TabNotificationFragment);

        // Only the system list and the appointment list are opened before the check below, so
        // those lists are the ones read.
        click(main, R.id.system_message);
        next(main);
        click(main, R.id.pre_order_message);
        next(main);
        // A new MainActivity is started so the red dot is computed again from a fresh launch,
        // instead of reading the state the first instance already drew.
        MainActivity again = start(MainActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.message_red_point).getVisibility());
    }

    @Test
    public void backOnceAsksForASecondBack() throws Exception {
        MainActivity main = start(MainActivity.class);
        // A true return means the first back press was consumed. The activity must still not be
        // finishing after it, so leaving needs a second press.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", toast());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void anOpenAppointmentIsQuotedAndMovesToTheQuotedList() throws Exception {
        MainActivity main = start(MainActivity.class);
        RecyclerView open = appointments(main, 0);
        // The seed data gives this supplier 3 open appointments, and the first of them is the one
        // opened below.
        assertEquals(3, count(open));
        click(item(open, 0));
        PreOrderDetailActivity detail = next(main);
        assertEquals("西湖边草坪婚礼策划", text(detail, R.id.pre_order_title));
        assertEquals("2026-12-18", text(detail, R.id.wedding_date));
        assertEquals("杭州西湖国宾馆", text(detail, R.id.site));
        assertEquals(app.getString(R.string.can_pre_order), text(detail, R.id.schedule));

        // Quoting before any package is chosen must give the choose-a-package toast and leave the
        // schedule text unchanged.
        click(detail, R.id.create_baojia);
        assertEquals("请选择套餐", toast());
        click(detail, R.id.choose_combo);
        // Takes the recorded request, builds the meal screen from it, picks its second row, and
        // hands that screen's result code and intent back to the detail screen against the same
        // request.
        ShadowActivity.IntentForResult choose = shadowOf(detail).getNextStartedActivityForResult();
        ChooseMealActivity meals = start(choose.intent);
        assertEquals(3, count(meals.findViewById(R.id.recyclerView)));
        click(item(meals.findViewById(R.id.recyclerView), 1));
        assertTrue(meals.isFinishing());
        shadowOf(detail).receiveResult(choose.intent, shadowOf(meals).getResultCode(), shadowOf(meals).getResultIntent());
        assertEquals("中式传统婚礼套餐", text(detail, R.id.combo));
        type(detail, R.id.liuyan, "可按预算调整布置");
        click(detail, R.id.create_baojia);
        assertEquals("报价成功", toast());
        assertEquals(app.getString(R.string.cant_pre_order), text(detail, R.id.schedule));
        // A second quote after a successful one must be refused with the already-quoted toast.
        click(detail, R.id.create_baojia);
        assertEquals("已报价", toast());

        // The quoted page (index 1) now shows 2 rows, so the quote just made counts among them.
        RecyclerView quoted = appointments(start(MainActivity.class), 1);
        assertEquals(2, count(quoted));
        // Status "2" is the quoted case and shows the customer layout instead of the quoting form.
        PreOrderDetailActivity customer = start(new Intent(app, PreOrderDetailActivity.class).putExtra("id", "201").putExtra("status", "2"));
        assertEquals(View.VISIBLE, customer.findViewById(R.id.already_order_layout).getVisibility());
        assertEquals(View.GONE, customer.findViewById(R.id.order_layout).getVisibility());
        assertEquals("李明", text(customer, R.id.user_name));
        assertEquals("13711112222", text(customer, R.id.user_tel));
        assertEquals("16800.00", text(customer, R.id.shop_price));
    }

    @Test
    public void aQuotedAppointmentCannotBeQuotedAgain() throws Exception {
        // Status "1" with appointment 204 is expected to show the not-quotable schedule text
        // straight away, so that appointment is already quoted by this supplier in the seed data.
        PreOrderDetailActivity detail = start(new Intent(app, PreOrderDetailActivity.class).putExtra("id", "204").putExtra("status", "1"));
        assertEquals(app.getString(R.string.cant_pre_order), text(detail, R.id.schedule));
    }

    @Test
    public void notificationListsOpenTheirMessages() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.radio3);
        click(main, R.id.system_message);
        SystemMessageListActivity system = next(main);
        RecyclerView notices = (RecyclerView) system.findViewById(R.id.recyclerView);
        assertEquals(15, count(notices));
        // The count is taken just before the refresh so that exactly one server request can be
        // pinned to it.
        int before = server.requests();
        system.onRefresh();
        settle();
        assertEquals(before + 1, server.requests());
        assertEquals(15, count(notices));
        // The first load-more runs offline and must not lose its page. The next call then brings
        // the list from 15 to 17 rows, so the first page holds 15 and the second holds 2.
        offline(system::onLoadMore);
        system.onLoadMore();
        settle();
        assertEquals(17, count(notices));
        click(item(notices, 0));
        WebActivity web = next(system);
        assertEquals("系统消息", text(web, R.id.title));
        // The first row is the newest system notice, and its web page is loaded from a URL that
        // ends with that notice's id.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/news/502"));

        // The main activity still takes clicks while other screens are on top, so each list is
        // opened from the same instance.
        click(main, R.id.order_message);
        XiadanMessageListActivity orders = next(main);
        offline(orders::onLoadMore);
        orders.onLoadMore();
        settle();
        assertEquals(17, count(orders.findViewById(R.id.recyclerView)));

        click(main, R.id.pre_order_message);
        YuedanMessageListActivity appointments = next(main);
        click(item(appointments.findViewById(R.id.recyclerView), 0));
        PreOrderDetailActivity detail = next(appointments);
        assertEquals("201", detail.getIntent().getStringExtra("id"));
        assertEquals("西湖边草坪婚礼策划", text(detail, R.id.pre_order_title));
    }

    @Test
    public void anEmptyMessageListSaysSo() throws Exception {
        // Supplier "2" is expected to have no appointment notices, so the list screen answers with
        // the no-more-information toast on its first load.
        PrefUtils.setPrefString(app, "supplierId", "2");
        start(YuedanMessageListActivity.class);
        assertEquals("没有更多信息了", toast());
    }

    /**
     * Builds a notification-opened broadcast scoped to the app's package, with the given JSON as
     * the extra when it is not null. It sends the broadcast, lets it settle, and pops the next
     * started activity intent. The result is null when the receiver started nothing.
     */
    private Intent opened(String extra) {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName());
        if (extra != null) {
            push.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        }
        app.sendBroadcast(push);
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anOpenedPushOpensItsPage() {
        // Type "user" opens the web screen with txt as its url. Type "appoint" opens the
        // appointment detail with txt as its id and status "1".
        Intent web = opened("{\"type\":\"user\",\"txt\":\"http://example.com/notice/1\"}");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://example.com/notice/1", web.getStringExtra("url"));
        Intent appointment = opened("{\"type\":\"appoint\",\"txt\":\"202\"}");
        assertEquals(PreOrderDetailActivity.class.getName(), appointment.getComponent().getClassName());
        assertEquals("202", appointment.getStringExtra("id"));
        assertEquals("1", appointment.getStringExtra("status"));
    }

    @Test
    public void otherPushesOpenNothing() {
        // A push with no type and one of type "order" both start nothing. A registration broadcast
        // starts nothing either.
        assertNull(opened("{\"txt\":\"202\"}"));
        assertNull(opened("{\"type\":\"order\",\"txt\":\"202\"}"));
        app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "r1"));
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
