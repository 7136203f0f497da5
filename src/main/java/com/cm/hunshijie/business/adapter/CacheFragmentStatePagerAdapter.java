package com.cm.hunshijie.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager adapter whose pages come from createItem; the pager keeps each page while it is near.
 */
public abstract class CacheFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public CacheFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return createItem(position);
    }

    /**
     * Must build a new fragment on every call. The state adapter asks again whenever a page it had
     * removed comes near.
     */
    protected abstract Fragment createItem(int position);
}
