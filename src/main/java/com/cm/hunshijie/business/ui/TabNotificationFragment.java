/*
 * Notification tab that opens one of three message list screens: system messages, order messages
 * and pre-order messages. The layout comes from getLayoutResId, and clicks arrive through the
 * listeners that the binder attaches.
 */
package com.cm.hunshijie.business.ui;

import butterknife.OnClick;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.BaseFragment;
import com.cm.hunshijie.business.ui.notification.SystemMessageListActivity;
import com.cm.hunshijie.business.ui.notification.XiadanMessageListActivity;
import com.cm.hunshijie.business.ui.notification.YuedanMessageListActivity;
import com.cm.hunshijie.business.utils.ActivityUtils;

public class TabNotificationFragment extends BaseFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_notification;
    }

    /**
     * Nothing to set up; all the behaviour is in the click handlers.
     */
    @Override
    protected void initView() {

    }

    @OnClick(R.id.system_message)
    public void showSystemMsg() {
        // getActivity returns null once the fragment is detached, so these handlers depend on
        // being called while it is attached.
        ActivityUtils.startActivity(getActivity(), SystemMessageListActivity.class);
    }

    @OnClick(R.id.order_message)
    public void showOrderMsg() {
        ActivityUtils.startActivity(getActivity(), XiadanMessageListActivity.class);
    }

    @OnClick(R.id.pre_order_message)
    public void showPreOrderMsg() {
        ActivityUtils.startActivity(getActivity(), YuedanMessageListActivity.class);
    }
}
