/*
 * Fills MainFragment's recycler view, attestation tip, shop logo, shop name and category fields
 * from the inflated view by id, and wires two click handlers: the tip calls openAttestation() and
 * the header calls head(). Every lookup is required, so a layout lacking any of these ids fails at
 * bind time.
 */
package com.cm.hunshijie.business.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cm.hunshijie.business.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'openAttestation' and method 'openAttestation'");
    target.openAttestation = finder.castView(view, R.id.tip_layout, "field 'openAttestation'");
    // Clicks go through ButterKnife's debouncing listener, which suppresses rapid repeat clicks,
    // before the fragment method is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAttestation();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_logo, "field 'shopLogo'");
    target.shopLogo = finder.castView(view, R.id.shop_logo, "field 'shopLogo'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.cat_name, "field 'catName'");
    target.catName = finder.castView(view, R.id.cat_name, "field 'catName'");
    // The header is needed only for its click, so it is looked up but not stored in a field.
    view = finder.findRequiredView(source, R.id.header, "method 'head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set during bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.openAttestation = null;
    target.shopLogo = null;
    target.shopName = null;
    target.catName = null;
  }
}
