/*
 * Wires the registration screen's views into a RegistActivity after the parent binder has bound
 * its own. Each required view is looked up by id in source and cast to the field's type. The auth
 * code button and the login button also get debounced click listeners that call getAuthCode and
 * regist. unbind first lets the parent unbind, then clears the same seven fields, so the activity
 * keeps no view references.
 */
package com.cm.hunshijie.business.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity$$ViewBinder;

public class RegistActivity$$ViewBinder<T extends RegistActivity> extends SecondActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The quoted text names the field in the error raised when the layout has no view with
        // this id or the view is of the wrong type.
        view = finder.findRequiredView(source, R.id.phone, "field 'phoneEt'");
        target.phoneEt = finder.castView(view, R.id.phone, "field 'phoneEt'");
        view = finder.findRequiredView(source, R.id.auth_code, "field 'codeEt'");
        target.codeEt = finder.castView(view, R.id.auth_code, "field 'codeEt'");
        view = finder.findRequiredView(source, R.id.password, "field 'passwordEt'");
        target.passwordEt = finder.castView(view, R.id.password, "field 'passwordEt'");
        view = finder.findRequiredView(source, R.id.repwd, "field 'repwdEt'");
        target.repwdEt = finder.castView(view, R.id.repwd, "field 'repwdEt'");
        // One lookup serves both the codeBtn field and its click handler, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.get_auth_code, "field 'codeBtn' and method 'getAuthCode'");
        target.codeBtn = finder.castView(view, R.id.get_auth_code, "field 'codeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getAuthCode();
            }
        });
        view = finder.findRequiredView(source, R.id.agreement_layout, "field 'agreementLayout'");
        target.agreementLayout = finder.castView(view, R.id.agreement_layout, "field 'agreementLayout'");
        view = finder.findRequiredView(source, R.id.radio1, "field 'agreementRadioButton'");
        target.agreementRadioButton = finder.castView(view, R.id.radio1, "field 'agreementRadioButton'");
        // The login id is bound only for its click; no field holds it, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.login, "method 'regist'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.regist();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.phoneEt = null;
        target.codeEt = null;
        target.passwordEt = null;
        target.repwdEt = null;
        target.codeBtn = null;
        target.agreementLayout = null;
        target.agreementRadioButton = null;
    }
}
