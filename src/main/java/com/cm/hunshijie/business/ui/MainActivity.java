/*
 * Hosts the merchant app's main screen. onCreate binds the views, builds three tab fragments and
 * hands them, with the container id and the radio group, to TabManager, then registers the stored
 * supplier id as the push alias. Each onResume posts a notice query for that supplier and shows or
 * hides the message red dot from the reply, while onResume and onPause keep the static
 * isForeground flag in step. Back presses are intercepted so that two presses within two seconds
 * end the process.
 */
package com.cm.hunshijie.business.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.NoticBean;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.BaseActivity;
import com.cm.hunshijie.business.utils.LogUtils;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.TabManager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MainActivity extends BaseActivity {
    /**
     * True between onResume and onPause; it is static, so other code can read it without a
     * reference to this activity.
     */
    public static boolean isForeground = false;
    /**
     * Fragments are handed to TabManager in the order they are added here: main, orders,
     * notifications.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Bind(R.id.tabs_radio_group) RadioGroup radioGroup;
    @Bind(R.id.message_red_point) ImageView redPoint;

    private TabManager tabManager;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * never exits.
     */
    private long mExitTime;

    /**
     * page and perpage never change, so checkMessage always asks for the first 15 notices.
     */
    private String supplierId, page = "1", perpage = "15";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Read once per creation and reused by every checkMessage call, so a supplierId stored
        // later is not seen until the activity is recreated.
        supplierId = PrefUtils.getPrefString(this, "supplierId", "");
        // fragment
        fragments.add(new MainFragment());
        fragments.add(new TabOrderFragment());
        fragments.add(new TabNotificationFragment());
        if (tabManager == null) {
            tabManager = new TabManager(this, fragments, R.id.frame, radioGroup);
        }
        // set alias
        JPushInterface.setAlias(getApplicationContext(), PrefUtils.getPrefString(this, "supplierId", ""), new TagAliasCallback() {
            // The callback body is empty, so the result of setting the alias has no effect here.
            @Override public void gotResult(int i, String s, Set<String> set) {}
        });
    }

    /**
     * Only position 1 is handled, by checking radio2; any other value leaves the current tab
     * selected.
     */
    public void showTab(int pos) {
        switch (pos) {
            case 1:
                radioGroup.check(R.id.radio2);
                break;
        }
    }

    private void checkMessage() {
        RequestBody requestBody = new FormEncodingBuilder().add("supplier_id", supplierId)
                .add("page", page)
                .add("perpage", perpage)
                .build();
        OkHttpUtils.post("http://shop-api.example/app/merchant_notice.php?act=index", requestBody, new OkHttpUtils.ResultCallback<NoticBean>() {
            @Override public void onSuccess(NoticBean response) {
                // A non-ok reply or a network failure leaves the red dot in whatever state it
                // already had.
                if (response.isOk()) {
                    if (response.haveUnRead()) {
                        redPoint.setVisibility(View.VISIBLE);
                    } else {
                        redPoint.setVisibility(View.GONE);
                    }
                }
            }

            @Override public void onFailure(Exception e) {}
        });
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10,000 ms with mExitTime 0 gives a gap above 2000, so it toasts
            // and stores 10,000; a second press at 11,500 gives a gap of 1500 and exits.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                LogUtils.ShowToast(this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // Returning true consumes the back key, so the default handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onResume() {
        isForeground = true;
        super.onResume();
        // Polling on every resume refreshes the red dot after returning from any other screen.
        checkMessage();
    }

    @Override protected void onPause() {
        isForeground = false;
        super.onPause();
    }
}
