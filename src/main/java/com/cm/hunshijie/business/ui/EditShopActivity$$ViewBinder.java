/*
 * Wires this screen's layout views to the activity's fields and routes their clicks, as
 * ButterKnife's generated binder for EditShopActivity. bind looks each id up in the inflated
 * layout, casts it into the matching field on the target, and gives clickable rows a debounced
 * listener. Six of those listeners call target.businessScope with the clicked view, and one calls
 * target.createShop. unbind clears the same fields so the activity no longer holds the views.
 */
package com.cm.hunshijie.business.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity$$ViewBinder;

public class EditShopActivity$$ViewBinder<T extends EditShopActivity> extends SecondActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first so that views declared by SecondActivity are bound before
        // this screen's own views.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error that names the quoted description when the id is
        // missing from the layout, so every id below must exist in create_edit_shop. castView then
        // casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.shop_logo, "field 'shopLogo' and method 'businessScope'");
        target.shopLogo = finder.castView(view, R.id.shop_logo, "field 'shopLogo'");
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the next
        // main-thread pass, so a double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // businessScope switches on the clicked view's id, so the view must be passed on
                // for the right branch to run.
                target.businessScope(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
        target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
        view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
        target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
        view = finder.findRequiredView(source, R.id.business_scope, "field 'shopCat' and method 'businessScope'");
        target.shopCat = finder.castView(view, R.id.business_scope, "field 'shopCat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.businessScope(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.business_area, "field 'businessArea' and method 'businessScope'");
        target.businessArea = finder.castView(view, R.id.business_area, "field 'businessArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.businessScope(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.address_detail, "field 'addressDetail'");
        target.addressDetail = finder.castView(view, R.id.address_detail, "field 'addressDetail'");
        view = finder.findRequiredView(source, R.id.map, "field 'map' and method 'businessScope'");
        target.map = finder.castView(view, R.id.map, "field 'map'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.businessScope(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phone, "field 'phoneEt'");
        target.phoneEt = finder.castView(view, R.id.phone, "field 'phoneEt'");
        view = finder.findRequiredView(source, R.id.shop_phone, "field 'shopPhoneEt'");
        target.shopPhoneEt = finder.castView(view, R.id.shop_phone, "field 'shopPhoneEt'");
        view = finder.findRequiredView(source, R.id.email, "field 'email'");
        target.email = finder.castView(view, R.id.email, "field 'email'");
        view = finder.findRequiredView(source, R.id.shop_introduce, "field 'shopIntroduce' and method 'businessScope'");
        target.shopIntroduce = finder.castView(view, R.id.shop_introduce, "field 'shopIntroduce'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.businessScope(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shop_banner, "field 'shopBanner'");
        target.shopBanner = finder.castView(view, R.id.shop_banner, "field 'shopBanner'");
        view = finder.findRequiredView(source, R.id.create_shop, "field 'createShop' and method 'createShop'");
        target.createShop = finder.castView(view, R.id.create_shop, "field 'createShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // createShop takes no arguments, so the clicked view is dropped here.
                target.createShop();
            }
        });
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.logo_img, "field 'logoImg'");
        target.logoImg = finder.castView(view, R.id.logo_img, "field 'logoImg'");
        // shop_image has no field: it is looked up only to attach a click, which businessScope
        // handles as the banner-picking case.
        view = finder.findRequiredView(source, R.id.shop_image, "method 'businessScope'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.businessScope(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first, then all seventeen fields bound above are set to
        // null. The click listeners set in bind stay on the views.
        super.unbind(target);
        target.title = null;
        target.shopLogo = null;
        target.img1 = null;
        target.shopName = null;
        target.shopCat = null;
        target.businessArea = null;
        target.addressDetail = null;
        target.map = null;
        target.phoneEt = null;
        target.shopPhoneEt = null;
        target.email = null;
        target.shopIntroduce = null;
        target.shopBanner = null;
        target.createShop = null;
        target.mainLayout = null;
        target.banner = null;
        target.logoImg = null;
    }
}
