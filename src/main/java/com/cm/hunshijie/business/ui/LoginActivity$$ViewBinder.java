/*
 * Connects LoginActivity's phone and password fields and its login and register buttons to views
 * of the activity's layout when setContentView runs; unbind clears only the two fields, since the
 * buttons are kept only as listeners.
 */
package com.cm.hunshijie.business.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cm.hunshijie.business.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both fields must be bound before login() runs, because it reads their text directly.
        view = finder.findRequiredView(source, R.id.phone, "field 'phoneEt'");
        target.phoneEt = finder.castView(view, R.id.phone, "field 'phoneEt'");
        view = finder.findRequiredView(source, R.id.password, "field 'passwordEt'");
        target.passwordEt = finder.castView(view, R.id.password, "field 'passwordEt'");
        view = finder.findRequiredView(source, R.id.login, "method 'login'");
        // The debouncing listener helps keep a fast double tap from posting the login form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = finder.findRequiredView(source, R.id.regist, "method 'regist'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.regist();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.phoneEt = null;
        target.passwordEt = null;
    }
}
