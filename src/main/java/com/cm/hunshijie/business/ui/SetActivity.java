/*
 * Settings screen whose one action is logout: outLogin blanks the stored supplier, status and
 * credential preferences, starts the splash screen and finishes this activity.
 */
package com.cm.hunshijie.business.ui;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity;
import com.cm.hunshijie.business.utils.ActivityUtils;
import com.cm.hunshijie.business.utils.PrefUtils;

public class SetActivity extends SecondActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Binds the out_login click to outLogin; it must come after setContentView so that the
        // view exists.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.out_login)
    public void outLogin() {
        // Seven keys are set to empty strings, two more than registration clears, since status and
        // attestation are included.
        PrefUtils.setPrefString(this, "supplierId", "");
        PrefUtils.setPrefString(this, "supplierUserId", "");
        PrefUtils.setPrefString(this, "status", "");
        PrefUtils.setPrefString(this, "attestation", "");
        PrefUtils.setPrefString(this, "supplierName", "");
        PrefUtils.setPrefString(this, "username", "");
        PrefUtils.setPrefString(this, "password", "");
        ActivityUtils.startActivity(this, SplashActivity.class);
        finish();
    }
}
