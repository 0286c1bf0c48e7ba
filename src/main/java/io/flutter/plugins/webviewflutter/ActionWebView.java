/*
 * Extends WebView so that the action modes it starts are replaced. Both startActionMode overloads
 * ignore the supplied callback and type and return a new q7.d object on each call. The four
 * constructors only pass their arguments to WebView and log a debug message under the
 * ActionWebView tag.
 */
package io.flutter.plugins.webviewflutter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.webkit.WebView;

import q7.d;

public class ActionWebView extends WebView {
    public ActionWebView(Context context) {
        super(context);
        Log.d("ActionWebView", "ActionWebView init");
    }

    public ActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.d("ActionWebView", "ActionWebView init");
    }

    public ActionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.d("ActionWebView", "ActionWebView init");
    }

    public ActionWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        // The privateBrowsing flag goes unchanged to the matching WebView constructor.
        super(context, attrs, defStyleAttr, privateBrowsing);
        Log.d("ActionWebView", "ActionWebView init");
    }

    // The callback is ignored; a custom ActionMode is returned instead of the default one.
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        Log.d("ActionWebView", "ActionWebView startActionMode");
        return new d();
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // The type argument has no effect here, and each call creates a new instance.
        Log.d("ActionWebView", "ActionWebView startActionMode2");
        return new d();
    }
}
