package com.cm.hunshijie.business.lib;

import butterknife.OnClick;

import com.cm.hunshijie.business.R;

/**
 * A screen opened from another one; the back button of its title bar closes it.
 */
public class SecondActivity extends BaseActivity {

    @OnClick(R.id.back)
    public void back() {
        // No result is set, so a caller waiting for one gets RESULT_CANCELED.
        finish();
    }
}
