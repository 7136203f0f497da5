/*
 * Lets the user pick a province, city and district from three linked wheels, fills them from
 * form-encoded requests, and reports the picks to the host activity. Creating the dialog requests
 * provinces with type "1". Each success fills one wheel, selects its default row, stores that
 * row's name and id, and requests the next level with the stored id as parent. Ending a scroll on
 * a wheel repeats that step, so changing the province reloads cities and then districts. The six
 * public fields hold the current choice and are read when the confirm button is pressed.
 */
package com.cm.hunshijie.business.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.RegionId;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.cm.hunshijie.business.widget.WheelView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityDialog extends DialogFragment {

  /**
   * These are written by each wheel's default selection and scroll listener, and they stay null
   * until the first matching response arrives.
   */
  public String provinceName;
  public String cityName;
  public String districtName;
  public String provinceId;
  public String cityId;
  public String districtId;
  /**
   * Nothing is ever added to this list, so a city without districts blanks the district wheel with
   * an empty list.
   */
  ArrayList<String> noDistricts = new ArrayList<String>();
  @Bind(R.id.province_picker)
  WheelView provincePicker;
  @Bind(R.id.city_picker)
  WheelView cityPicker;
  @Bind(R.id.district_picker)
  WheelView districtPicker;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_city, null);
    // Binding has to happen before getArea, because its callback writes to the pickers.
    ButterKnife.bind(this, view);
    // Starts the chain: provinces, then the cities of the first province, then the districts of
    // the first city.
    getArea("1");
    builder.setView(view)
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            // The host activity must implement OnChooseCityListener, or this cast throws
            // ClassCastException.
            OnChooseCityListener mListener = (OnChooseCityListener) getActivity();
            mListener.cityData(provinceName, cityName, districtName, provinceId, cityId, districtId);
          }
        })
        .setNegativeButton("取消", null);
    return builder.create();
  }

  /**
   * List order is kept, so wheel row i matches response.info entry i. The listeners rely on this
   * when they look up ids by row index.
   */
  private ArrayList<String> bean2String(List<RegionId.Info> list) {
    ArrayList<String> stringList = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      stringList.add(list.get(i).region_name);
    }
    return stringList;
  }

  private void getArea(final String type) {
    RequestBody requestBody = new FormEncodingBuilder()
        .add("type", type)
        .build();

    OkHttpUtils.post("http://api.example/app/city.php?act=getarea", requestBody, new OkHttpUtils.ResultCallback<RegionId>() {

      @Override
      public void onSuccess(final RegionId response) {
        if (!isAdded()) return;
        if (response.isOk()) {
          provincePicker.setData(bean2String(response.info));
          provincePicker.setDefault(0);
          // The name and id are read back from the selected row rather than assumed to be at row
          // 0.
          provinceName = response.info.get(provincePicker.getSelected()).region_name;
          provinceId = response.info.get(provincePicker.getSelected()).region_id;
          // Type "2" makes the two-argument overload fill the city wheel.
          getArea("2", provinceId);
          // The listener captures this response, so ids are looked up in the same province list
          // the wheel was filled from.
          provincePicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
              provinceName = text;
              provinceId = response.info.get(id).region_id;
              getArea("2", provinceId);
            }

            @Override
            public void selecting(int id, String text) {

            }
          });
        } else {
          ToastUtils.showToast(getActivity(), response.getError());
        }
      }

      @Override
      public void onFailure(Exception e) {
        if (!isAdded()) return;
        ToastUtils.showToast(getActivity(), R.string.net_error);
      }
    });

  }

  /**
   * Sends the same request with a parent id. The reply is routed by type: "2" goes to the city
   * wheel and any other value goes to the district wheel, which only type "3" reaches here.
   */
  private void getArea(final String type, String parent) {
    RequestBody requestBody = new FormEncodingBuilder()
        .add("type", type)
        .add("parent", parent)
        .build();

    OkHttpUtils.post("http://api.example/app/city.php?act=getarea", requestBody, new OkHttpUtils.ResultCallback<RegionId>() {

      @Override
      public void onSuccess(final RegionId response) {
        if (!isAdded()) return;
        if (response.isOk()) {
          if (type.equals("2")) {
            cityPicker.setData(bean2String(response.info));
            cityPicker.setDefault(0);
            cityId = response.info.get(cityPicker.getSelected()).region_id;
            cityName = response.info.get(cityPicker.getSelected()).region_name;
            // Cascades into the districts of the default city, so one province change sends two
            // requests in sequence.
            getArea("3", cityId);
            cityPicker.setOnSelectListener(new WheelView.OnSelectListener() {
              @Override
              public void endSelect(int id, String text) {
                cityName = text;
                cityId = response.info.get(id).region_id;
                getArea("3", cityId);
              }

              @Override
              public void selecting(int id, String text) {

              }
            });

          } else {
            // An empty district list is accepted: the district name and id are blanked, and the
            // confirm button reports them that way.
            if (response.info.size() != 0) {
              districtPicker.setData(bean2String(response.info));
              districtPicker.setDefault(0);
              districtName = response.info.get(districtPicker.getSelected()).region_name;
              districtId = response.info.get(districtPicker.getSelected()).region_id;
              districtPicker.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {
                  districtName = text;
                  districtId = response.info.get(id).region_id;
                }

                @Override
                public void selecting(int id, String text) {

                }
              });
            } else {
              districtName = "";
              districtId = "";
              districtPicker.setData(noDistricts);
            }
          }

        } else {
          ToastUtils.showToast(getActivity(), response.getError());
        }
      }

      // A transport failure shows a fixed string resource, while a server-side rejection shows the
      // response's own error text.
      @Override
      public void onFailure(Exception e) {
        if (!isAdded()) return;
        ToastUtils.showToast(getActivity(), R.string.net_error);
      }
    });

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound views; network callbacks arriving after this find the dialog removed and do nothing.
    ButterKnife.unbind(this);
  }

  public interface OnChooseCityListener {
    void cityData(String provinceName, String cityName, String districtName, String provinceId
        , String cityId, String districtId);
  }
}
