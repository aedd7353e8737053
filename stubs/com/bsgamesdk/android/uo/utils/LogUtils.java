// Stand-in for the game SDK's logger.
package com.bsgamesdk.android.uo.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String msg) {
        Log.e("BSGameSdk", msg);
    }
}
