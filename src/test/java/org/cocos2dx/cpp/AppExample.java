package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;

import com.bsgamesdk.android.uo.imp.GameSdkProxy;
import com.bsgamesdk.android.uo.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, run with: mvn test -Dtest=AppExample
 * Android (here Robolectric) launches AppActivity; then the game's side makes its calls. Each line
 * "D/CBSGameSdkCallBack: ..." is what the game gets back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launcher).setup().get();

        // The account that signs in at the SDK stand-in.
        GameSdkProxy.sharedInstance().user = new User("10001", "player", "token", "session", "1");
        CommonSDK.login(1);
        CommonSDK.sdkChooseServer(20001, "勇者", 10, "s1", "一区", "0", 0, "1700000000");
        CommonSDK.pay(6, "60钻石", 1, "order-1", "一区", "");

        ClipBoard.copy("礼包码 ABC123");
        Robolectric.buildActivity(ClipBoard.class, shadowOf(activity).getNextStartedActivity()).setup();
        ClipboardManager cm = activity.getSystemService(ClipboardManager.class);
        System.out.println("clipboard: " + cm.getPrimaryClip().getItemAt(0).getText());

        CommonSDK.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("finished: " + activity.isFinishing());
    }
}
