/*
 * Binds the eleven order-detail views of an OrderDetailActivity to its fields and clears them
 * again. bind first lets the SecondActivity binder handle its own fields, then looks up each view
 * by id in source and casts it to the field's type. unbind calls the parent and then nulls every
 * field.
 */
package com.cm.hunshijie.business.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity$$ViewBinder;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> extends SecondActivity$$ViewBinder<T> {
  /**
   * source is the root that each id is searched in. The quoted text names the field in the error
   * ButterKnife raises when a required view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails rather than returning null, so a layout that lacks any of these ids
    // stops binding here. castView then assigns the view to the field's declared type, such as
    // ImageView for banner.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.old_price, "field 'oldPrice'");
    target.oldPrice = finder.castView(view, R.id.old_price, "field 'oldPrice'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phone_number, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.order_id, "field 'orderIdTv'");
    target.orderIdTv = finder.castView(view, R.id.order_id, "field 'orderIdTv'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.logistics_status, "field 'logisticsStatus'");
    target.logisticsStatus = finder.castView(view, R.id.logistics_status, "field 'logisticsStatus'");
  }

  /**
   * Nulling each field after the parent unbind leaves the activity with no references to these
   * views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.banner = null;
    target.title = null;
    target.goodsPrice = null;
    target.oldPrice = null;
    target.num = null;
    target.name = null;
    target.phoneNumber = null;
    target.address = null;
    target.orderIdTv = null;
    target.orderStatus = null;
    target.logisticsStatus = null;
  }
}
