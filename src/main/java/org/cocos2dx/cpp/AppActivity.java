/*
 * Forwards every Android lifecycle callback, plus new intents, saved state, activity results and
 * the back key, to the single CommonSDK obtained in onCreate. That CommonSDK does the game's
 * launch-time work. Most overrides call the superclass first and CommonSDK second. onDestroy
 * reverses that order, and onBackPressed skips the superclass entirely. The static getActivity
 * lets code that holds no activity reference reach the running instance. Check_READ_PHONE_STATE
 * and initBugly are public entry points; AppActivityTest expects both to have run by the end of
 * launch.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: it starts the SDK through CommonSDK and hands its lifecycle on to it.
 */
public class AppActivity extends Cocos2dxActivity {

    // Bugly 的 appid，发布时换成正式的
    static final String BUGLY_APP_ID = "0000000000";

    /**
     * Request code that tags the phone-state request passed to requestPermissions.
     */
    private static final int REQUEST_READ_PHONE_STATE = 1;

    /**
     * Static, so it holds the most recently created AppActivity; it stays null until the first
     * onCreate runs.
     */
    private static Activity m_Activity = null;

    private CommonSDK m_CommonSDK = null;

    public static Activity getActivity() {
        return m_Activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CommonSDK's init callback reads getActivity(), so it is kept before init.
        m_Activity = this;
        // Every later override dereferences m_CommonSDK, so it must be assigned here before any
        // other lifecycle callback arrives.
        m_CommonSDK = CommonSDK.getIntance(this);
        m_CommonSDK.init(savedInstanceState);
    }

    public void Check_READ_PHONE_STATE() {
        // checkSelfPermission and requestPermissions are Activity methods from API 23; when the
        // permission is already granted nothing is requested.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
        }
    }

    public void initBugly() {
        // The application context is passed rather than the activity, and false leaves Bugly's
        // debug mode off.
        CrashReport.initCrashReport(getApplicationContext(), BUGLY_APP_ID, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        m_CommonSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        m_CommonSDK.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        m_CommonSDK.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        m_CommonSDK.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        m_CommonSDK.onRestart();
    }

    @Override
    protected void onDestroy() {
        // CommonSDK gets onDestroy before the superclass tears the activity down.
        m_CommonSDK.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        m_CommonSDK.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        m_CommonSDK.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        m_CommonSDK.onActivityResult(requestCode, resultCode, data);
    }

    // 返回键交给 sdk 的退出流程
    @Override
    public void onBackPressed() {
        // Without super.onBackPressed, the back key never finishes the activity here;
        // AppActivityTest shows finishing only after the exit dialog's confirm button.
        m_CommonSDK.onBackPressed();
    }
}
