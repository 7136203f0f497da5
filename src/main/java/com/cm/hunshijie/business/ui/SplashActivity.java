/*
 * Requests the shop categories first and stores each one twice in the default preferences, name→id
 * and id→name, so either can be looked up later. After a success, an error answer or a network
 * failure alike, goOn picks the next screen from the stored supplierId and closes the splash.
 */
package com.cm.hunshijie.business.ui;

import android.os.Bundle;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.ShopTypeListBean;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.BaseActivity;
import com.cm.hunshijie.business.utils.ActivityUtils;
import com.cm.hunshijie.business.utils.Constants;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * Start screen: stores the shop categories both ways (name to id, id to name), then opens the main
 * screen when a supplier is stored, else the login screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        OkHttpUtils.post(Constants.API_SHOP_TYPE_LIST, new FormEncodingBuilder().build(), new OkHttpUtils.ResultCallback<ShopTypeListBean>() {
            @Override
            public void onSuccess(ShopTypeListBean response) {
                if (response.isOk()) {
                    for (ShopTypeListBean.Info info : response.info) {
                        // For example, a category with id 3 and name X gives the entries X→3 and
                        // 3→X.
                        PrefUtils.setPrefString(SplashActivity.this, info.name, info.id);
                        PrefUtils.setPrefString(SplashActivity.this, info.id, info.name);
                    }
                } else {
                    ToastUtils.showToast(SplashActivity.this, response.getError());
                }
                // goOn runs on this path and in onFailure as well, so the app moves on even when
                // the categories could not be loaded.
                goOn();
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast(SplashActivity.this, R.string.net_error);
                goOn();
            }
        });
    }

    private void goOn() {
        // A missing key reads as "", and LoginActivity may store an empty id; both count as empty
        // and lead to login.
        if (isEmpty(PrefUtils.getPrefString(this, "supplierId", ""))) {
            ActivityUtils.startActivity(this, LoginActivity.class);
        } else {
            ActivityUtils.startActivity(this, MainActivity.class);
        }
        finish();
    }
}
