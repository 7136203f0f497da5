/*
 * Shows one order's goods, buyer and status details. onCreate reads the order id from the
 * launching intent and the stored supplier id, then load posts both as a form request. On success
 * the callback fills each bound view from response.info.goods and response.info.order, turning
 * numeric status codes into display text. Otherwise it shows a toast with the server error or a
 * network-error message.
 */
package com.cm.hunshijie.business.ui.order;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.OrderDetail;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.SecondActivity;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public class OrderDetailActivity extends SecondActivity {

    @Bind(R.id.banner )
    ImageView banner ;
    @Bind(R.id.title )
    TextView title ;
    @Bind(R.id.goods_price )
    TextView goodsPrice ;
    @Bind(R.id.old_price )
    TextView oldPrice ;
    @Bind(R.id.num )
    TextView num ;
    @Bind(R.id.name )
    TextView name ;
    @Bind(R.id.phone_number )
    TextView phoneNumber ;
    @Bind(R.id.address )
    TextView address ;
    @Bind(R.id.order_id)
    TextView orderIdTv ;
    @Bind(R.id.order_status)
    TextView orderStatus ;
    @Bind(R.id.logistics_status)
    TextView logisticsStatus ;

    /**
     * Set in onCreate and sent by load as order_id and uid. uid falls back to an empty string when
     * no supplierId preference is stored.
     */
    private String orderId;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        orderId=getIntent().getStringExtra("orderId");
        uid=PrefUtils.getPrefString(this,"supplierId","");
        // load must run after orderId and uid are set, because it copies both into the form body.
        load();
    }


    private void load(){
        RequestBody body = new FormEncodingBuilder()
                .add("uid", uid)
                .add("order_id", orderId)
                .build();
        // onSuccess receives a parsed response and checks isOk itself. onFailure receives the
        // exception when the request fails.
        OkHttpUtils.post("http://api.example/app/my.php?act=order_info", body, new OkHttpUtils.ResultCallback<OrderDetail>() {

            @Override
            public void onSuccess(OrderDetail response) {
                // Every access below assumes info, goods and order are all present in an ok
                // response. Each text is shown as the response gives it, without formatting.
                if(response.isOk()){
                    ImageLoader.getInstance().displayImage(response.info.goods.image,banner);
                    title.setText(response.info.goods.goods_name);
                    goodsPrice.setText(response.info.goods.goods_price);
                    oldPrice.setText(response.info.goods.market_price);
                    num.setText(response.info.goods.goods_number);
                    name.setText(response.info.order.username);
                    phoneNumber.setText(response.info.order.mobile);
                    address.setText(response.info.order.address);
                    orderIdTv.setText(response.info.order.order_id);
                    // order_status codes 0 to 5 map to labels; for example, 2 shows 已取消
                    // (cancelled). Any other code leaves the view's text unchanged, and a null
                    // code would throw on equals.
                    if(response.info.order.order_status.equals("0")){
                        orderStatus.setText("未确认");
                    }else if(response.info.order.order_status.equals("1")){
                        orderStatus.setText("确认");
                    }else if(response.info.order.order_status.equals("2")){
                        orderStatus.setText("已取消");
                    }else if(response.info.order.order_status.equals("3")){
                        orderStatus.setText("无效");
                    }else if(response.info.order.order_status.equals("4")){
                        orderStatus.setText("退货");
                    }else if(response.info.order.order_status.equals("5")){
                        orderStatus.setText("已发货");
                    }

                    // shipping_status has labels only for 0, 1, 2 and 4. A value of 3, or any
                    // other value, leaves logisticsStatus as it was.
                    if(response.info.order.shipping_status.equals("0")){
                        logisticsStatus.setText("未发货");
                    }else if(response.info.order.shipping_status.equals("1")){
                        logisticsStatus.setText("已发货");
                    }else if(response.info.order.shipping_status.equals("2")){
                        logisticsStatus.setText("已收货");
                    }else if(response.info.order.shipping_status.equals("4")){
                        logisticsStatus.setText("退货");
                    }

                }else{
                    // A non-ok response shows the server's error text and leaves every view
                    // unfilled.
                    ToastUtils.showToast(OrderDetailActivity.this,response.getError());
                }
            }


            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast(OrderDetailActivity.this, R.string.net_error);
            }
        });
    }

}
