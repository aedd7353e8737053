// Stand-in for the way back into the game's C++ side: where the game would get the call, this
// logs one line "type code content" under the tag CBSGameSdkCallBack.
package com.bsgamesdk.android;

import android.util.Log;

public class CBSGameSdkCallBack {

    public static void callback(String type, int code, String content) {
        Log.d("CBSGameSdkCallBack", type + " " + code + " " + content);
    }
}
