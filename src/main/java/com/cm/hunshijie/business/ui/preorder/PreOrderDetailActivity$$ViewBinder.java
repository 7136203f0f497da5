/*
 * Binds the views of the pre-order detail activity's layout into that activity's fields, after the
 * superclass has bound its own views. It also attaches debounced click listeners that forward taps
 * on the combo chooser and the create button to the activity's chooseCombo and createBaojia
 * methods. unbind clears the same fifteen fields so the activity no longer holds view references.
 */
package com.cm.hunshijie.business.ui.preorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity$$ViewBinder;

public class PreOrderDetailActivity$$ViewBinder<T extends PreOrderDetailActivity> extends SecondActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binds its own views first, so base-class fields are ready before this
        // subclass adds its own.
        super.bind(finder, target, source);

        // One local is reused for every lookup: each required view is found first and then cast to
        // the field's declared type.
        View view;
        // findRequiredView throws if the id is missing from the source, and the quoted text names
        // the field in that error, so a layout change without the matching id fails at bind time.
        view = finder.findRequiredView(source, R.id.pre_order_title, "field 'orderTitle'");
        target.orderTitle = finder.castView(view, R.id.pre_order_title, "field 'orderTitle'");
        view = finder.findRequiredView(source, R.id.site, "field 'siteTv'");
        target.siteTv = finder.castView(view, R.id.site, "field 'siteTv'");
        view = finder.findRequiredView(source, R.id.wedding_date, "field 'weddingDateTv'");
        target.weddingDateTv = finder.castView(view, R.id.wedding_date, "field 'weddingDateTv'");
        view = finder.findRequiredView(source, R.id.schedule, "field 'schedule'");
        target.schedule = finder.castView(view, R.id.schedule, "field 'schedule'");
        // This view fills a field and also gets a click handler, so the lookup description names
        // both uses.
        view = finder.findRequiredView(source, R.id.choose_combo, "field 'chooseCombo' and method 'chooseCombo'");
        target.chooseCombo = finder.castView(view, R.id.choose_combo, "field 'chooseCombo'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the chooser
        // once; the final target is captured by the anonymous class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCombo();
            }
        });
        view = finder.findRequiredView(source, R.id.liuyan, "field 'liuyan'");
        target.liuyan = finder.castView(view, R.id.liuyan, "field 'liuyan'");
        view = finder.findRequiredView(source, R.id.combo, "field 'combo'");
        target.combo = finder.castView(view, R.id.combo, "field 'combo'");
        view = finder.findRequiredView(source, R.id.order_layout, "field 'orderLayout'");
        target.orderLayout = finder.castView(view, R.id.order_layout, "field 'orderLayout'");
        view = finder.findRequiredView(source, R.id.already_order_layout, "field 'alreadyOrderLayout'");
        target.alreadyOrderLayout = finder.castView(view, R.id.already_order_layout, "field 'alreadyOrderLayout'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_tel, "field 'userTel'");
        target.userTel = finder.castView(view, R.id.user_tel, "field 'userTel'");
        view = finder.findRequiredView(source, R.id.manage_tel, "field 'manageTel'");
        target.manageTel = finder.castView(view, R.id.manage_tel, "field 'manageTel'");
        view = finder.findRequiredView(source, R.id.wedding_name, "field 'weddingName'");
        target.weddingName = finder.castView(view, R.id.wedding_name, "field 'weddingName'");
        view = finder.findRequiredView(source, R.id.shop_price, "field 'shopPrice'");
        target.shopPrice = finder.castView(view, R.id.shop_price, "field 'shopPrice'");
        view = finder.findRequiredView(source, R.id.user_info, "field 'userInfo'");
        target.userInfo = finder.castView(view, R.id.user_info, "field 'userInfo'");
        // create_baojia is looked up only to attach the click handler and is not stored in any
        // field.
        view = finder.findRequiredView(source, R.id.create_baojia, "method 'createBaojia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createBaojia();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first, then this class clears each field it set in bind.
        super.unbind(target);

        target.orderTitle = null;
        target.siteTv = null;
        target.weddingDateTv = null;
        target.schedule = null;
        target.chooseCombo = null;
        target.liuyan = null;
        target.combo = null;
        target.orderLayout = null;
        target.alreadyOrderLayout = null;
        target.userName = null;
        target.userTel = null;
        target.manageTel = null;
        target.weddingName = null;
        target.shopPrice = null;
        target.userInfo = null;
    }
}
