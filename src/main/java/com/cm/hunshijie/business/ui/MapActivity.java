/*
 * Asks for fine location permission if it is missing, then reads the last fix the system knows,
 * from GPS first and the network provider second, without waiting for a new one. The text shows
 * the coordinates or a no-position message, and confirm returns them to the caller as double
 * extras with RESULT_OK.
 */
package com.cm.hunshijie.business.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity;
import com.cm.hunshijie.business.utils.ToastUtils;

/**
 * Marks the shop's position: shows the device's last known position and hands it back as
 * "latitude" and "longitude".
 */
public class MapActivity extends SecondActivity {
    @Bind(R.id.position)
    TextView positionTv;

    /**
     * Passed to requestPermissions; the result handler does not check it and simply reads the
     * position again.
     */
    private static final int LOCATION_REQUEST_CODE = 1;

    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
        }
        // Runs while the permission dialog may still be open; without permission no position is
        // read and the no-position text shows until the answer arrives.
        showPosition();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-reads after any permission answer; after a denial the check in showPosition fails and
        // no new position is read.
        showPosition();
    }

    private void showPosition() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // With no GPS fix the network provider's last fix is used; if both are null the
            // no-position text stays.
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (location == null) {
            positionTv.setText(R.string.no_position);
        } else {
            positionTv.setText(getString(R.string.position, location.getLatitude(), location.getLongitude()));
        }
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        if (location == null) {
            ToastUtils.showToast(this, R.string.no_position);
            return;
        }
        Intent data = new Intent();
        data.putExtra("latitude", location.getLatitude());
        data.putExtra("longitude", location.getLongitude());
        setResult(RESULT_OK, data);
        finish();
    }
}
