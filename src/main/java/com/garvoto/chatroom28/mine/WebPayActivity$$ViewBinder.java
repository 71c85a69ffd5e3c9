/*
 * Binds the WebView and the back frame of WebPayActivity, and routes taps on the back frame to its
 * onViewClicked. unbind clears both fields but leaves the click listener on the view.
 */
package com.garvoto.chatroom28.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.chatroom28.R;

public class WebPayActivity$$ViewBinder<T extends com.garvoto.chatroom28.mine.WebPayActivity>
    implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.webView =
            finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"),
                R.id.webView, "field 'webView'");
        // A single lookup serves both the field and the click listener, which is why the error
        // text names the field and the method together.
        view = finder.findRequiredView(source, R.id.fl_back, "field 'fl_back' and method 'onViewClicked'");
        target.fl_back =
            finder.castView(view, R.id.fl_back, "field 'fl_back'");
        // DebouncingOnClickListener ignores a second click that arrives before its reset is posted
        // to the main thread, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override public void unbind(T target) {
        target.webView = null;
        target.fl_back = null;
    }
}
