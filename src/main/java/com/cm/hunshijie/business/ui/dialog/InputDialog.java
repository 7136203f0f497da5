/*
 * Shows a titled text field in a dialog with the soft keyboard forced open, and returns the typed
 * text to the host activity on confirm. The title is the fragment's tag, so the tag string passed
 * when showing the dialog becomes its heading. The confirm handler passes both the dialog and the
 * text to the activity through InputListener, which the activity must implement. Cancel just
 * closes the dialog.
 */
package com.cm.hunshijie.business.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cm.hunshijie.business.R;

public class InputDialog extends DialogFragment {

  private TextView title;
  private EditText input;
  private InputMethodManager imm;


  @SuppressLint("ServiceCast")
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_input, null);
    title = (TextView) view.findViewById(R.id.dialog_title);
    input = (EditText) view.findViewById(R.id.input);
    // The field is made focusable before the keyboard is requested for it.
    input.setFocusable(true);
    imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    //显示
    imm.showSoftInput(input, InputMethodManager.SHOW_FORCED);
    //开启软键盘
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    title.setText(getTag());
    builder.setView(view)
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            InputListener mListener = (InputListener) getActivity();
            // Passing the dialog itself lets one activity tell several input dialogs apart, for
            // example by their tags.
            mListener.onInputComplete(InputDialog.this, input.getText().toString());
          }
        })
        .setNegativeButton("取消", null);
    return builder.create();
  }

  public interface InputListener {
    void onInputComplete(InputDialog dialog, String text);
  }
}
