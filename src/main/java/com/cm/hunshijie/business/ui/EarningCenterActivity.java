/*
 * Shows the earnings layout; the inherited back button is bound as soon as setContentView runs.
 */
package com.cm.hunshijie.business.ui;

import android.os.Bundle;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity;

public class EarningCenterActivity extends SecondActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_center);
    }
}
