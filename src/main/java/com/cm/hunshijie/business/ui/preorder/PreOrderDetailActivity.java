/*
 * Shows one appointment for the supplier whose id is stored in preferences, with the appointment
 * id taken from the launching intent's "id" extra. onCreate binds the views and always requests
 * the wedding info. The intent's "status" extra picks which layout is shown, and only status "1"
 * also asks the server whether the appointment can still be booked. The user picks a package
 * through ChooseMealActivity; its result fills goodsId, which createBaojia requires before it
 * posts the supplier, appointment, package and message. Every request reports a server error or a
 * network failure as a toast.
 */
package com.cm.hunshijie.business.ui.preorder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.BaseInfoBean;
import com.cm.hunshijie.business.bean.ScheduleFromOrder;
import com.cm.hunshijie.business.bean.WeddingInfo;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.SecondActivity;
import com.cm.hunshijie.business.utils.ActivityUtils;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class PreOrderDetailActivity extends SecondActivity {
    public static final String TAG = "PreOrderDetailActivity";
    @Bind(R.id.pre_order_title) TextView orderTitle;
    @Bind(R.id.site) TextView siteTv;
    @Bind(R.id.wedding_date) TextView weddingDateTv;
    @Bind(R.id.schedule) TextView schedule;
    @Bind(R.id.choose_combo) LinearLayout chooseCombo;
    @Bind(R.id.liuyan) EditText liuyan;
    @Bind(R.id.combo) TextView combo;
    @Bind(R.id.order_layout) LinearLayout orderLayout;
    @Bind(R.id.already_order_layout) LinearLayout alreadyOrderLayout;
    @Bind(R.id.user_name) TextView userName;
    @Bind(R.id.user_tel) TextView userTel;
    @Bind(R.id.manage_tel) TextView manageTel;
    @Bind(R.id.wedding_name) TextView weddingName;
    @Bind(R.id.shop_price) TextView shopPrice;
    @Bind(R.id.user_info) TextView userInfo;

    /**
     * Supplier id read from preferences, with an empty string as the default; it is sent in every
     * request.
     */
    private String supplierId;
    /**
     * Appointment id from the "id" intent extra; sent as wedding_userid for the info request and
     * as appoint_id for the others.
     */
    private String id;

    /**
     * Stays null until a package is chosen; createBaojia refuses to post while it is empty.
     */
    private String goodsId;
    private String goodsName;

    /**
     * The request code is checked in onActivityResult, so that only a result from the meal chooser
     * is accepted.
     */
    private static final int CHOOSE_MEAL_REQUEST_CODE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_order_detail);
        // Binding must follow setContentView because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        supplierId = PrefUtils.getPrefString(this, "supplierId", "");
        id = getIntent().getStringExtra("id");

        if (id == null)
            Log.d(TAG, " id == null");
        if (supplierId == null)
            Log.d(TAG, " supplierId == null");


        // The info request runs for every status; which extra fields it fills is decided later in
        // its callback.
        initData();

        // For a status other than "1" or "2", both layouts keep their layout-file visibility and
        // the schedule is not queried.
        if (getIntent().getStringExtra("status").equals("1")) {
            orderLayout.setVisibility(View.VISIBLE);
            alreadyOrderLayout.setVisibility(View.GONE);
            getSchedule();
        } else if (getIntent().getStringExtra("status").equals("2")) {
            orderLayout.setVisibility(View.GONE);
            alreadyOrderLayout.setVisibility(View.VISIBLE);
        }


    }

    private void initData() {
        RequestBody requestBody = new FormEncodingBuilder()
                .add("supplier_id", supplierId)
                .add("wedding_userid", id)
                .build();

        OkHttpUtils.post("https://api.example/app/merchant_appoint.php?act=wedding_info", requestBody, new OkHttpUtils.ResultCallback<WeddingInfo>() {

            @Override
            public void onSuccess(WeddingInfo response) {

                if (response.isOk()) {

                    // Subject, date and site are shown for any status; the user and price fields
                    // below only for status "2".
                    orderTitle.setText(response.info.subject);
                    weddingDateTv.setText(response.info.wedding_date);
                    siteTv.setText(response.info.site);

                    // The status is read from the intent again here, because the callback runs
                    // after onCreate has returned.
                    if (getIntent().getStringExtra("status").equals("2")) {
                        userName.setText(response.info.user_name);
                        userInfo.setText(response.info.user_info);
                        userTel.setText(response.info.user_tel);
                        manageTel.setText(response.info.manage_tel);
                        shopPrice.setText(response.info.shop_price);
                    }

                } else {
                    ToastUtils.showToast(PreOrderDetailActivity.this, response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast(PreOrderDetailActivity.this, R.string.net_error);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled chooser or any other request code leaves goodsId and the combo text
        // unchanged.
        if (requestCode == CHOOSE_MEAL_REQUEST_CODE && resultCode == RESULT_OK) {
            goodsId = data.getStringExtra("goods_id");
            goodsName = data.getStringExtra("goods_name");
            // goodsId is what gets sent; goodsName is only shown to the user.
            combo.setText(goodsName);
        }
    }

    @OnClick(R.id.choose_combo)
    public void chooseCombo() {
        ActivityUtils.startActivityForResult(this, ChooseMealActivity.class, CHOOSE_MEAL_REQUEST_CODE);

    }

    @OnClick(R.id.create_baojia)
    public void createBaojia() {
        // goodsId is set only by a successful chooser result, so posting without choosing a
        // package stops here with a toast.
        if (isEmpty(goodsId)) {
            ToastUtils.showToast(this, "请选择套餐");
            return;
        }

        RequestBody requestBody = new FormEncodingBuilder()
                .add("supplier_id", supplierId)
                .add("appoint_id", id)
                .add("goods_id", goodsId)
                .add("supplier_info", liuyan.getText().toString())
                .build();

        OkHttpUtils.post("https://api.example/app/merchant_appoint.php?act=add", requestBody, new OkHttpUtils.ResultCallback<BaseInfoBean>() {

            @Override
            public void onSuccess(BaseInfoBean response) {
                if (response.isOk()) {
                    // On success the server's info text is shown, and the schedule label switches
                    // to the same colour and text as getSchedule's cannot-book branch.
                    ToastUtils.showToast(PreOrderDetailActivity.this, response.info);
                    schedule.setTextColor(Color.parseColor("#33CC00"));
                    schedule.setText(R.string.cant_pre_order);
                } else {
                    ToastUtils.showToast(PreOrderDetailActivity.this, response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast(PreOrderDetailActivity.this, R.string.net_error);
            }
        });

    }

    private void getSchedule() {

        // Without an appointment or supplier id no request is made; the failure is only logged.
        if (isEmpty(id, supplierId)) {
            Log.d(TAG, "  id 或 supplierId 为空");
            return;
        }

        RequestBody requestBody = new FormEncodingBuilder()
                .add("supplier_id", supplierId)
                .add("appoint_id", id)
                .build();

        OkHttpUtils.post("https://api.example/app/merchant_appoint.php?act=isappoint", requestBody, new OkHttpUtils.ResultCallback<ScheduleFromOrder>() {

            @Override
            public void onSuccess(ScheduleFromOrder response) {
                if (response.isOk()) {

                    // Only the cannot-book branch sets a colour; the can-book branch keeps the
                    // label's current colour.
                    if (response.info.canPreOrder()) {
                        schedule.setText(R.string.can_pre_order);
                    } else {
                        schedule.setTextColor(Color.parseColor("#33CC00"));
                        schedule.setText(R.string.cant_pre_order);
                    }
                } else {
                    ToastUtils.showToast(PreOrderDetailActivity.this, response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Any network exception is reported with the same generic string resource used by
                // the other requests.
                ToastUtils.showToast(PreOrderDetailActivity.this, R.string.net_error);
            }
        });

    }

}
