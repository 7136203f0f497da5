/*
 * Wires the three wheel pickers of the region dialog to their fields by view id and clears them
 * again. bind fails through the finder if any of the three ids is missing from the inflated
 * layout. unbind sets all three to null so the dialog stops holding the views.
 */
package com.cm.hunshijie.business.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;

public class ChooseCityDialog$$ViewBinder<T extends ChooseCityDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.province_picker, "field 'provincePicker'");
    target.provincePicker = finder.castView(view, R.id.province_picker, "field 'provincePicker'");
    view = finder.findRequiredView(source, R.id.city_picker, "field 'cityPicker'");
    target.cityPicker = finder.castView(view, R.id.city_picker, "field 'cityPicker'");
    view = finder.findRequiredView(source, R.id.district_picker, "field 'districtPicker'");
    target.districtPicker = finder.castView(view, R.id.district_picker, "field 'districtPicker'");
  }

  @Override public void unbind(T target) {
    target.provincePicker = null;
    target.cityPicker = null;
    target.districtPicker = null;
  }
}
