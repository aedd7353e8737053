/*
 * Robolectric tests that call CommonSDK's static entry points on a real AppActivity, with the
 * stubbed GameSdkProxy singleton scripted through its public fields. Results are checked in three
 * ways: fields on GameSdkProxy, the "type code content" lines the callback stub logs, and Android
 * shadows for toasts, dialogs, started intents and the clipboard. CommonSDK and GameSdkProxy keep
 * static state, so launch() resets both before building a fresh activity, keeping tests
 * independent of run order.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.bsgamesdk.android.uo.imp.GameSdkProxy;
import com.bsgamesdk.android.uo.model.User;
import com.bsgamesdk.android.uo.model.UserExtData;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Each test runs from AppActivity's launch through CommonSDK; the game's side is read from the log. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Same singleton the code under test reaches, so writing its fields here decides the SDK's
     * answers.
     */
    private final GameSdkProxy sdk = GameSdkProxy.sharedInstance();
    private AppActivity activity;

    @Before
    public void launch() {
        // CommonSDK keeps its instance and last uid in statics; clearing them keeps a previous
        // test's activity and account from leaking in.
        CommonSDK.m_CommonSDK = null;
        CommonSDK.m_strUid = "";
        sdk.user = null;
        sdk.channelId = 1;
        sdk.paid = false;
        sdk.userExtData = null;
        // The stub's signedIn flag is private, so destroy is the only way to reset it; otherwise
        // SDKCloseAccount could see an earlier test's login.
        sdk.destroy(null); // signs out
        // setup() drives the activity through create, start and resume, so CommonSDK.init and the
        // forwarded onResume have already run when a test body starts.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private String lastCallback() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CBSGameSdkCallBack");
        // ShadowLog is cleared between tests, so null here means nothing has been called back in
        // this test yet.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private JSONObject login(String uid) throws Exception {
        sdk.user = new User(uid, "name_" + uid, "token", "session", "5");
        CommonSDK.login(1);
        // A limit of 3 keeps spaces inside the JSON in the last part; for example, "Login 10010
        // {…}" splits into "Login", "10010" and the JSON text.
        String[] parts = lastCallback().split(" ", 3);
        assertEquals("Login 10010", parts[0] + " " + parts[1]);
        return new JSONObject(parts[2]);
    }

    private void chooseServer(String serverId) {
        // Only the server id and its display name vary; the role is fixed at 12345 "hero" level 3.
        CommonSDK.sdkChooseServer(12345.0, "hero", 3, serverId, "server " + serverId, "v1", 100, "t1");
    }

    private String latestToast() {
        // Main-thread work such as a posted toast runs only once the paused main looper is idled,
        // so reading first could return a stale or null toast.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startInitsSdkAsksPhoneStateAndSetsUpBugly() {
        assertEquals(activity, AppActivity.getActivity());
        // The recorded request shows that the phone-state check ran during launch while the
        // permission was not yet granted.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));
        assertEquals(AppActivity.BUGLY_APP_ID, CrashReport.getAppID());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(CommonSDK.Shixc_TAG);
        assertTrue(logs.stream().anyMatch(l -> l.msg.equals("CommonSDK:onResume")));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity).clearNextStartedActivities();
        activity.Check_READ_PHONE_STATE();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginSendsAccountAndTellsOfASwitch() throws Exception {
        JSONObject first = login("u1");
        assertEquals(0, first.getInt("islogout"));
        assertEquals("u1", first.getString("uid"));
        assertEquals("name_u1", first.getString("username"));
        assertEquals("token", first.getString("access_token"));
        assertEquals("session", first.getString("sessionid"));
        assertEquals("5", first.getString("loginChannelID"));

        // Trace: u2 after u1 gives islogout 1; loginChannelID copies the User's "5" when channelId
        // is 1 or 72, and the key is absent when it is 2.
        assertEquals(1, login("u2").getInt("islogout"));
        sdk.channelId = 72;
        assertEquals("5", login("u2").getString("loginChannelID"));
        sdk.channelId = 2;
        assertFalse(login("u2").has("loginChannelID"));
    }

    @Test
    public void loginWithoutAccountFails() {
        CommonSDK.login(1);
        // The stub's BSGameSdkError reaches the game with its code and message unchanged.
        assertEquals("Login 4001 no account signed in", lastCallback());
    }

    @Test
    public void logoutReachesTheGame() throws Exception {
        login("u1");
        CommonSDK.logout();
        // The trailing space is there because logout sends empty content.
        assertEquals("Logout 10010 ", lastCallback());
    }

    @Test
    public void roleReportsCarryRoleAndLatestServer() {
        CommonSDK.sdkLevelUp(12345.0, "hero", 4, "s1", "server s1", "v1", 100, "t2");
        // A level-up that comes before any role creation or server choice never reaches the SDK.
        assertNull(sdk.userExtData);

        CommonSDK.sdkCreateRole(12345.0, "hero", 3, "s1", "server s1", "v1", 100, "t1");
        assertEquals(UserExtData.Type.CreateRole, sdk.userExtData.type);
        assertEquals(12345L, sdk.userExtData.role.id);
        assertEquals("hero", sdk.userExtData.role.name);
        assertEquals("s1", sdk.userExtData.server.id);

        // The report uses the latest chosen server, s2 here, not the s1 given at role creation.
        chooseServer("s2");
        assertEquals(UserExtData.Type.EnterServer, sdk.userExtData.type);
        assertEquals("s2", sdk.userExtData.server.id);
        assertEquals("server s2", sdk.userExtData.server.name);

        CommonSDK.sdkLevelUp(12345.0, "hero", 4, "s2", "server s2", "v1", 100, "t2");
        assertEquals(UserExtData.Type.LevelUp, sdk.userExtData.type);
        assertEquals(4, sdk.userExtData.role.level);
        assertEquals("t2", sdk.userExtData.role.roleLevelupTime);
    }

    @Test
    public void buglySyncSetsUserId() {
        CommonSDK.buglySync("u7", "hero", 3, "s1", "server s1");
        // The uid reaches Bugly prefixed with "UUID:", so u7 becomes "UUID:u7".
        assertEquals("UUID:u7", CrashReport.getUserId());
    }

    @Test
    public void exitAsksThenReportsAndEnds() {
        chooseServer("s1");
        // sdkSyncInfo only stores the role, as userExtData still shows EnterServer after the
        // cancel below; the later Exit report carries this role (777, s3), not the s1 server
        // chosen above.
        CommonSDK.sdkSyncInfo(777.0, "quitter", 9, "s3", "server s3", "v2", 5, "t9");
        CommonSDK.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
        // The negative button only dismisses the dialog: nothing is reported and the activity
        // keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserExtData.Type.EnterServer, sdk.userExtData.type);
        assertFalse(activity.isFinishing());

        // The back key leads to the same exit dialog as CommonSDK.exit.
        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserExtData.Type.Exit, sdk.userExtData.type);
        assertEquals(777L, sdk.userExtData.role.id);
        assertEquals("s3", sdk.userExtData.server.id);
        assertTrue(activity.isFinishing());
        // The shadow records the kill of this process id instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void payNeedsLoginAndRoleThenReportsTheOrder() throws Exception {
        // The checks run in order: sign-in first, then a chosen server and role; only then does
        // the order reach the stub, whose unpaid 6001 arrives with empty content.
        CommonSDK.pay(6, "gems", 1, "order1", "server s1", "ext");
        assertEquals("你还没登录", latestToast());
        login("u1");
        CommonSDK.pay(6, "gems", 1, "order1", "server s1", "ext");
        assertEquals("你还没选择服务器和角色", latestToast());

        chooseServer("s1");
        CommonSDK.pay(6, "gems", 1, "order1", "server s1", "ext");
        assertEquals("Pay 6001 ", lastCallback());

        sdk.paid = true;
        CommonSDK.pay(6, "gems", 1, "order2", "server s1", "ext");
        String[] parts = lastCallback().split(" ", 3);
        assertEquals("Pay 10010", parts[0] + " " + parts[1]);
        JSONObject content = new JSONObject(parts[2]);
        assertEquals("order2", content.getString("out_trade_no"));
        // The stub returns bs_out_trade_no, which the game receives as bs_trade_no; order2 becomes
        // BSorder2.
        assertEquals("BSorder2", content.getString("bs_trade_no"));
    }

    @Test
    public void showToastShowsTheMessage() {
        CommonSDK.showToast("你好");
        assertEquals("你好", latestToast());
    }

    @Test
    public void channelIdIsTheSdks() {
        sdk.channelId = 72;
        assertEquals(72, CommonSDK.channelId());
    }

    @Test
    public void webContainerOpensHttpAndToastsErrors() {
        shadowOf(activity).clearNextStartedActivities();
        CommonSDK.SDKOpenWebContainer("https://example.com/notice", false);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/notice", opened.getDataString());
        // The stub calls its close listener right after starting the browser, so the closed toast
        // follows at once.
        assertEquals("web容器已关闭", latestToast());

        CommonSDK.SDKOpenWebContainer("javascript:alert(1)", true);
        // The stub's IllegalArgumentException message surfaces as a toast. It is thrown before
        // cookies are cleared or any intent is started.
        assertEquals("not an http(s) url: javascript:alert(1)", latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void closeAccountSignsOutOrReportsTheError() throws Exception {
        CommonSDK.SDKCloseAccount("hero", "server s1", "3", "device");
        assertEquals("CloseAccount 4002 not signed in", lastCallback());

        login("u1");
        CommonSDK.SDKCloseAccount("hero", "server s1", "3", "device");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CBSGameSdkCallBack");
        // Success yields two callbacks in order: a Logout, then the CloseAccount result, so the
        // logout is the second-to-last line.
        assertEquals("Logout 10010 ", logs.get(logs.size() - 2).msg);
        assertEquals("CloseAccount 10010 close account success", lastCallback());
        assertEquals("账号注销成功,", latestToast());
    }

    @Test
    public void clipBoardCopiesTextAndFinishes() {
        ClipBoard.copy("礼包码 ABC123");
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Robolectric records but does not launch the started ClipBoard activity, so it is built
        // from that intent; creating it copies the text and finishes it.
        ClipBoard clipBoard = Robolectric.buildActivity(ClipBoard.class, started).setup().get();
        ClipboardManager cm = activity.getSystemService(ClipboardManager.class);
        assertEquals("礼包码 ABC123", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(clipBoard.isFinishing());
    }
}
