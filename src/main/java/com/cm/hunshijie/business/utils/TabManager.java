/*
 * Switches which fragment of a list shows in a container as the radio group's checked button
 * changes, and shows the first at once. The position of the checked button among the group's
 * children picks the fragment, so the list must be in button order. Each switch hides the fragment
 * shown before and then shows or adds the new one in one transaction. The transaction runs at
 * once, so `current` is always the fragment on screen.
 */
package com.cm.hunshijie.business.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Shows the fragment whose position matches the checked button of the radio group and hides the
 * one shown before; the first button is checked at once.
 */
public class TabManager implements RadioGroup.OnCheckedChangeListener {

    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    private final int containerId;
    /**
     * Null until the first switch; after that, the fragment now visible, which the next switch
     * hides.
     */
    private Fragment current;

    public TabManager(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup radioGroup) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.fragments = fragments;
        this.containerId = containerId;
        // The listener is set before the first button is checked, so that check runs
        // `onCheckedChanged` and puts fragment 0 on screen.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(radioGroup.getChildAt(0).getId());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The child index, not the button id, chooses the fragment: the third button gives
        // `fragments.get(2)`.
        Fragment fragment = fragments.get(group.indexOfChild(group.findViewById(checkedId)));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // A fragment is added to the container only the first time it is picked; after that it is
        // only hidden and shown, so its view and state stay alive.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.commit();
        // Running the commit now makes `isAdded()` true before the next switch, so a quick second
        // tap cannot add the same fragment twice.
        fragmentManager.executePendingTransactions();
        current = fragment;
    }
}
