// Stand-in for the game SDK's exit answer.
package com.bsgamesdk.android.uo.callback;

public interface ExiterListener {
    void onNo3rdExiterProvide();

    void onExit();
}
