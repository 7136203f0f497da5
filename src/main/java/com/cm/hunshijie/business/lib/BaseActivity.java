package com.cm.hunshijie.business.lib;

import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: the views of the content layout are bound as soon as it is set.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after the layout lets onCreate use bound views on its next line.
        ButterKnife.bind(this);
    }

    /**
     * True when any of the strings is null or empty.
     */
    public static boolean isEmpty(String... strings) {
        // With no arguments the loop never runs, and the answer is false.
        for (String s : strings) {
            if (s == null || s.length() == 0) {
                return true;
            }
        }
        return false;
    }
}
