/*
 * Reads the phone and password, posts them as a form to the login API and, on a success answer,
 * stores the returned supplier fields and the entered credentials in the default preferences and
 * in UserManager. An empty supplier_id leads to EditShopActivity with "create", any other id to
 * MainActivity, and the screen then finishes. An error answer or a network failure only shows a
 * toast and leaves the form for another try.
 */
package com.cm.hunshijie.business.ui;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.LoginBean;
import com.cm.hunshijie.business.bean.UserInfo;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.BaseActivity;
import com.cm.hunshijie.business.utils.ActivityUtils;
import com.cm.hunshijie.business.utils.Constants;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.cm.hunshijie.business.utils.UserManager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * Logs the merchant in with phone and password; an account without a shop goes on to create one.
 */
public class LoginActivity extends BaseActivity {
    @Bind(R.id.phone)
    EditText phoneEt;
    @Bind(R.id.password)
    EditText passwordEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @OnClick(R.id.login)
    public void login() {
        final String phone = phoneEt.getText().toString();
        final String pwd = passwordEt.getText().toString();
        // If either field is empty the method stops here without a request; isEmpty treats null
        // and "" alike.
        if (isEmpty(phone, pwd)) {
            ToastUtils.showToast(this, "请输入手机号和密码");
            return;
        }
        RequestBody body = new FormEncodingBuilder()
                .add("phone", phone)
                .add("pwd", pwd)
                .build();
        // OkHttpUtils delivers this callback on the main thread, so it can show toasts and start
        // activities directly.
        OkHttpUtils.post(Constants.API_DO_LOGIN, body, new OkHttpUtils.ResultCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean response) {
                if (response.isOk()) {
                    UserInfo user = response.info;
                    // SplashActivity checks the stored supplierId on the next start, and
                    // PagedListFragment sends it as supplier_id.
                    PrefUtils.setPrefString(LoginActivity.this, "supplierId", user.supplier_id);
                    PrefUtils.setPrefString(LoginActivity.this, "supplierUserId", user.supplier_user_id);
                    PrefUtils.setPrefString(LoginActivity.this, "status", user.status);
                    PrefUtils.setPrefString(LoginActivity.this, "attestation", user.attestation);
                    PrefUtils.setPrefString(LoginActivity.this, "supplierName", user.supplier_name);
                    PrefUtils.setPrefString(LoginActivity.this, "username", phone);
                    PrefUtils.setPrefString(LoginActivity.this, "password", pwd);
                    UserManager.getInstance().userInfo = user;
                    UserManager.getInstance().hasLogin = true;
                    // An account with no supplier_id goes on to create a shop; the empty id stored
                    // above also sends SplashActivity to login on the next start.
                    if (isEmpty(user.supplier_id)) {
                        ActivityUtils.startActivity(LoginActivity.this, EditShopActivity.class, "create");
                    } else {
                        ActivityUtils.startActivity(LoginActivity.this, MainActivity.class);
                    }
                    // Finishing here keeps the login screen out of the back stack of the next
                    // screen.
                    finish();
                } else {
                    ToastUtils.showToast(LoginActivity.this, response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast(LoginActivity.this, R.string.net_error);
            }
        });
    }

    @OnClick(R.id.regist)
    public void regist() {
        ActivityUtils.startActivity(this, RegistActivity.class);
    }
}
