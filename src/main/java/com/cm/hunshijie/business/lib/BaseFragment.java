/*
 * Inflates the layout named by getLayoutResId, binds its views, then runs initView, in that order,
 * so initView can use the bound fields.
 */
package com.cm.hunshijie.business.lib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates getLayoutResId(), binds its views, then calls initView().
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        // initView runs only after binding, so the bound views are not null inside it.
        initView();
        return view;
    }

    protected abstract int getLayoutResId();

    protected abstract void initView();
}
