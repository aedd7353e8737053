// Stand-in for the channel's game SDK, a sign-in and billing service. What the real SDK learns
// from its server is a public field here: the account that login signs in (user), the channel id
// (channelId) and whether payments are paid (paid, false unless a test sets it). Callbacks are
// answered at once; the lifecycle calls only log.
package com.bsgamesdk.android.uo.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bsgamesdk.android.uo.BSGameSdkError;
import com.bsgamesdk.android.uo.callback.CallbackListener;
import com.bsgamesdk.android.uo.callback.ExiterListener;
import com.bsgamesdk.android.uo.callback.UserListener;
import com.bsgamesdk.android.uo.model.OrderInfo;
import com.bsgamesdk.android.uo.model.User;
import com.bsgamesdk.android.uo.model.UserExtData;

public class GameSdkProxy {

    private static final String TAG = "GameSdkProxy";

    private static final GameSdkProxy instance = new GameSdkProxy();

    public static GameSdkProxy sharedInstance() {
        return instance;
    }

    /** The account that login signs in; null: login fails. */
    public User user = null;
    public int channelId = 1;
    public boolean paid = false;
    /** The last report handed to setUserExtData. */
    public UserExtData userExtData = null;

    private UserListener userListener = null;
    private boolean signedIn = false;

    public void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public void init(Activity activity, CallbackListener listener) {
        listener.onSuccess(new Bundle());
    }

    public void login(Activity activity, int flag) {
        if (user == null) {
            userListener.onLoginFailed(new BSGameSdkError(4001, "no account signed in"));
            return;
        }
        signedIn = true;
        userListener.onLoginSuccess(user);
    }

    public boolean isLogin(Activity activity) {
        return signedIn;
    }

    public void logout(Activity activity) {
        signedIn = false;
        userListener.onLogout();
    }

    public int channelid() {
        return channelId;
    }

    public void setUserExtData(Activity activity, UserExtData data) {
        userExtData = data;
    }

    public void pay(Activity activity, OrderInfo order, CallbackListener listener) {
        if (!paid) {
            listener.onFailed(new BSGameSdkError(6001, "not paid"));
            return;
        }
        Bundle result = new Bundle();
        result.putString("out_trade_no", order.tradeNo);
        result.putString("bs_out_trade_no", "BS" + order.tradeNo);
        listener.onSuccess(result);
    }

    public void exit(Activity activity, ExiterListener listener) {
        listener.onNo3rdExiterProvide();
    }

    public void destroy(Activity activity) {
        signedIn = false;
    }

    public void closeAccountWithUserInfo(String userInfo, CallbackListener listener) {
        if (signedIn) {
            listener.onSuccess(new Bundle());
        } else {
            listener.onFailed(new BSGameSdkError(4002, "not signed in"));
        }
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }
}
