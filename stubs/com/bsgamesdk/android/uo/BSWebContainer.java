// Stand-in for the game SDK's web container: it opens an http(s) url in the browser and reports
// the container closed.
package com.bsgamesdk.android.uo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;

public class BSWebContainer {

    public interface BSWebContainerListener {
        void onWebContainerCloseCallback();
    }

    private static final BSWebContainer instance = new BSWebContainer();

    public static BSWebContainer getInstance() {
        return instance;
    }

    public void openWebContainer(Context context, String url, boolean isClearCookie, BSWebContainerListener listener) {
        Uri uri = Uri.parse(url);
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            throw new IllegalArgumentException("not an http(s) url: " + url);
        }
        if (isClearCookie) {
            CookieManager.getInstance().removeAllCookies(null);
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        listener.onWebContainerCloseCallback();
    }
}
