package com.cm.hunshijie.business;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import merchantapi.MerchantApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test gets a fresh stand-in API server, seeded from stubs/server/seed.json, that the app
 * reaches through the merchant.api setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MerchantApiServer server;
    protected Application app;
    private Dispatcher http;

    @Before
    public void startServer() throws Exception {
        server = new MerchantApiServer(new File("stubs/server/seed.json"));
        // start() gives the server's base address. It is set before any activity runs so the first
        // request already goes there.
        System.setProperty("merchant.api", server.start());
        app = RuntimeEnvironment.getApplication();
        // Reads OkHttpUtils' private static client so settle can see calls still running or queued
        // on its dispatcher.
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        http = ((OkHttpClient) client.get(null)).getDispatcher();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the main looper 16 ms at a time so posted callbacks and delivered answers run,
            // and sleeps so network threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition met on the last
            // pass still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the requests in flight finish and their answers arrive. */
    protected void settle() {
        // Answers are posted to the main thread after a call ends, so an idle dispatcher alone is
        // not enough and the looper must be idle too.
        waitUntil(() -> http.getRunningCallCount() == 0 && http.getQueuedCallCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the request while the server is down, waits for its network error, then brings the server back. */
    protected void offline(Runnable request) throws IOException {
        server.stop();
        // Cleared so a net error toast from earlier cannot end the wait.
        ShadowToast.reset();
        request.run();
        waitUntil(() -> app.getString(R.string.net_error).equals(toast()));
        // A restarted server can get a new address, so the property is set again.
        System.setProperty("merchant.api", server.start());
    }

    /** Starts the activity that from has asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // Peeking leaves the intent in place while waiting; getNextStartedActivity then takes it.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The intent must name its component explicitly, or this line fails.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume; settle then waits for the
        // requests it made.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> type) throws ClassNotFoundException {
        return start(new Intent(app, type));
    }

    /** Taps the view; ButterKnife takes the next tap only once the main looper has run. */
    protected void click(View view) {
        view.performClick();
        settle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The item view at position of a RecyclerView, scrolled into sight. */
    protected View item(View list, int position) {
        RecyclerView recyclerView = (RecyclerView) list;
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        waitUntil(() -> recyclerView.getLayoutManager().findViewByPosition(position) != null);
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    protected int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** What logging in as the seed's first merchant stores. */
    protected void signIn() {
        // Only these three keys are written; the main screens must work with just them.
        PrefUtils.setPrefString(app, "supplierId", "1");
        PrefUtils.setPrefString(app, "supplierUserId", "101");
        PrefUtils.setPrefString(app, "attestation", "1");
    }
}
