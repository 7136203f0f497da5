/*
 * Shows a fixed list of category labels in a dialog and hands the tapped label back to the host
 * activity. The item listener reads the clicked row's text and passes it to the activity through
 * OnChooseCat, then dismisses the dialog, so the host must implement that interface.
 */
package com.cm.hunshijie.business.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cm.hunshijie.business.R;

public class ChooseCatDialog extends DialogFragment {

  ListView listView;

  /**
   * Rows appear in this order, and the value passed back is the row text itself, not its index.
   */
  private String[] cats = {
      "婚礼策划","婚礼摄影","婚纱礼服","婚车租赁","化妆师","主持人","摄影师","摄像师","结婚酒店","海外旅拍"
  };

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_single_list, null);
    ArrayAdapter<String> adapter = new ArrayAdapter<>(
        getActivity(), android.R.layout.simple_list_item_1, cats);
    listView = (ListView) view.findViewById(R.id.dialog_list);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // simple_list_item_1 rows are plain TextViews, which is what lets the clicked row view be
        // cast here to read its label.
        TextView tv = (TextView) view;
        OnChooseCat mListener = (OnChooseCat) getActivity();
        mListener.onCatChoosed(tv.getText().toString());
        dismiss();
      }
    });
    builder.setView(view);
    return builder.create();
  }

  public interface OnChooseCat {
    void onCatChoosed(String cat);
  }
}
