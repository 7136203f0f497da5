/*
 * Handles broadcasts from the JPush service and, when the user taps a notification, opens the
 * screen named by the notification's extra JSON. onReceive picks a branch by intent action. Every
 * branch except notification-opened only logs. For a tapped notification, handleNotice
 * deserializes the extra JSON into a SystemNoticeBean. It opens a web page for type "user" or a
 * pre-order detail screen for type "appoint", with the bean's txt used as the page address or the
 * order id.
 */
package com.cm.hunshijie.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.cm.hunshijie.business.bean.SystemNoticeBean;
import com.cm.hunshijie.business.ui.WebActivity;
import com.cm.hunshijie.business.ui.preorder.PreOrderDetailActivity;
import com.cm.hunshijie.business.utils.JsonUtils;

public class JReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    private String systemMsgUrl="";
    private String yuedanId="";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras bundle is read once up front. The connection-change branch reads its flag
        // straight from the intent instead.
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//官方通知
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            //打开自定义的Activity
           handleNotice(context, bundle);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // A missing extra defaults to false, so an absent flag is logged as disconnected.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void parseBundle(Bundle bundle){
      SystemNoticeBean bean = JsonUtils.deserialize(bundle.getString(JPushInterface.EXTRA_EXTRA),SystemNoticeBean.class);
        System.out.println(bundle.getString(JPushInterface.EXTRA_EXTRA));
        if (bean.type.equals("user")){
            systemMsgUrl=bean.txt;
            yuedanId="";
        }else if(bean.type.equals("appoint")){
            yuedanId=bean.txt;
            systemMsgUrl="";
        }

    }

    /**
     * Starts an activity from the receiver's context, which is not an Activity, so each intent
     * must carry FLAG_ACTIVITY_NEW_TASK or startActivity would throw.
     */
    private void handleNotice(Context context , Bundle bundle){
        String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // String.valueOf turns a missing payload into the text "null", so the log call never gets
        // a null message.
        Log.d("Jpush/json", String.valueOf(json));
        SystemNoticeBean myBean = JsonUtils.deserialize(json, SystemNoticeBean.class);
        // notifications without a typed payload open nothing
        if (myBean == null || myBean.type == null) {
            return;
        }
        // A String switch compares with equals, so a type other than exactly "user" or "appoint"
        // matches no case and nothing opens.
        switch (myBean.type){
            case "user":
                // The notification's txt is handed to WebActivity as the page to load, under a
                // fixed title string.
                Intent webIntent = WebActivity.getCallingIntent(context, myBean.txt, "系统消息");
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(webIntent);
                break;
            case "appoint":
                Intent appointIntent = new Intent(context, PreOrderDetailActivity.class);
                appointIntent.putExtra("id",myBean.txt);
                // A pre-order opened from a notification always gets status "1", while a tap in
                // the pre-order list passes whatever status was set on PreOrderAdapter.
                appointIntent.putExtra("status","1");
                appointIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(appointIntent);
                break;
        }
    }
}
