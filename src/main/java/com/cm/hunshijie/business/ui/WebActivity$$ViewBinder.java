/*
 * Binds WebActivity's title text and web view after the inherited back button, so onCreate can
 * fill them right after setContentView; unbind clears both after calling its parent's.
 */
package com.cm.hunshijie.business.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.lib.SecondActivity$$ViewBinder;

public class WebActivity$$ViewBinder<T extends WebActivity> extends SecondActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // Both views are required; a layout without either one fails binding before onCreate reads
        // it.
        view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.title = null;
        target.webView = null;
    }
}
