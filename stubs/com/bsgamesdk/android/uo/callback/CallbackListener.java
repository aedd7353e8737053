// Stand-in for the game SDK's answer to one request.
package com.bsgamesdk.android.uo.callback;

import android.os.Bundle;

import com.bsgamesdk.android.uo.BSGameSdkError;

public interface CallbackListener {
    void onSuccess(Bundle result);

    void onFailed(BSGameSdkError error);
}
