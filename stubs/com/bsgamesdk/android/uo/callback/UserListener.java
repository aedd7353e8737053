// Stand-in for the game SDK's account events.
package com.bsgamesdk.android.uo.callback;

import com.bsgamesdk.android.uo.BSGameSdkError;
import com.bsgamesdk.android.uo.model.User;

public interface UserListener {
    void onLoginSuccess(User user);

    void onLoginFailed(BSGameSdkError error);

    void onLogout();
}
