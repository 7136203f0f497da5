/*
 * Merchant sign-up screen: the user enters a phone number, requests a verification code, fills in
 * the code and the password twice, ticks the agreement and submits. getAuthCode and regist each
 * read the text fields, post a form with OkHttpUtils and report the server's answer through
 * toasts. onClick toggles the agreement radio button when its surrounding row is tapped. initView
 * needs agreementLayout bound before it is called. On a successful registration the stored login
 * preferences are blanked and the screen closes.
 */
package com.cm.hunshijie.business.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.BaseInfoBean;
import com.cm.hunshijie.business.bean.RegistBean;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.SecondActivity;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class RegistActivity extends SecondActivity implements View.OnClickListener {
    public String phString;
    @Bind(R.id.phone)
    EditText phoneEt;
    @Bind(R.id.auth_code)
    EditText codeEt;
    @Bind(R.id.password)
    EditText passwordEt;
    @Bind(R.id.repwd)
    EditText repwdEt;
    @Bind(R.id.get_auth_code)
    TextView codeBtn;
    @Bind(R.id.agreement_layout)
    LinearLayout agreementLayout;
    @Bind(R.id.radio1)
    RadioButton agreementRadioButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        initView();
    }

    /**
     * Registers the activity itself as the row's listener, so a tap anywhere on the agreement row,
     * not only on its radio button, flips the check state.
     */
    private void initView() {
        agreementLayout.setOnClickListener(this);
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.get_auth_code)
    public void getAuthCode() {
        // Only the phone number is checked before the request; the server's reply decides whether
        // a code was sent.
        String phone = phoneEt.getText().toString();
        if (isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        RequestBody body = new FormEncodingBuilder()
                .add("phone", phone)
                .build();
        OkHttpUtils.post("http://api.example/app/merchant.php?act=gencode", body, new OkHttpUtils.ResultCallback<BaseInfoBean>() {
            @Override
            public void onSuccess(BaseInfoBean response) {
                // When the reply is ok, the server's info text is shown as the confirmation;
                // otherwise getError supplies the message.
                if (response.isOk()) {
                    ToastUtils.showToast(RegistActivity.this, response.info);
                } else {
                    ToastUtils.showToast(RegistActivity.this, response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport failures, as opposed to error replies, show the shared network-error
                // string.
                ToastUtils.showToast(RegistActivity.this, R.string.net_error);
            }
        });
    }

    /**
     * 注册
     */
    @OnClick(R.id.login)
    public void regist() {
        String phone = phoneEt.getText().toString();
        String code = codeEt.getText().toString();
        String pwd = passwordEt.getText().toString();
        String repwd = repwdEt.getText().toString();
        // All four fields must pass the isEmpty check. The password and its confirmation are sent
        // as they are, so any match check is left to the server.
        if (isEmpty(phone, code, pwd, repwd)) {
            ToastUtils.showToast(this, "请输入完整信息");
            return;
        }
        // With the agreement unticked the method returns without a message or a request.
        if (!agreementRadioButton.isChecked()) {
            return;
        }
        RequestBody body = new FormEncodingBuilder()
                .add("phone", phone)
                .add("pwd", pwd)
                .add("repwd", repwd)
                .add("code", code)
                .build();
        OkHttpUtils.post("https://api.example/app/merchant.php?act=doreg", body,
                new OkHttpUtils.ResultCallback<RegistBean>() {
                    @Override
                    public void onSuccess(RegistBean response) {
                        if (response.isOk()) {
                            // Blanks the cached supplier and login entries with empty strings, so
                            // values from an account used earlier on this device are not kept.
                            PrefUtils.setPrefString(RegistActivity.this, "supplierId", "");
                            PrefUtils.setPrefString(RegistActivity.this, "supplierUserId", "");
                            PrefUtils.setPrefString(RegistActivity.this, "supplierName", "");
                            PrefUtils.setPrefString(RegistActivity.this, "username", "");
                            PrefUtils.setPrefString(RegistActivity.this, "password", "");

                            ToastUtils.showToast(RegistActivity.this, "注册成功");
                            // finish closes registration and returns to whichever screen started
                            // it.
                            finish();
                        } else {
                            ToastUtils.showToast(RegistActivity.this, response.getError());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtils.showToast(RegistActivity.this, R.string.net_error);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_layout:
                // Flips the current state, so a second tap on the row unticks the agreement again.
                agreementRadioButton.setChecked(!agreementRadioButton.isChecked());
                break;
        }
    }
}
