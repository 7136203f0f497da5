/*
 * Shows a two-item list and passes the choice to the listener set through setListener: index 0
 * goes to onCamera, any other index to onGallery.
 */
package com.cm.hunshijie.business.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Asks where a photo comes from: the camera or the gallery.
 */
public class ChooseImgDialog extends DialogFragment {

  private OnChangedImageListener listener;

  /**
   * Must be set before the dialog is shown, because the click handler calls the listener without a
   * null check.
   */
  public void setListener(OnChangedImageListener listener) {
    this.listener = listener;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity())
        .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (which == 0) {
              listener.onCamera();
            } else {
              listener.onGallery();
            }
          }
        })
        .create();
  }

  public interface OnChangedImageListener {
    void onCamera();

    void onGallery();
  }
}
