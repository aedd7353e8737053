/*
 * Connects the game engine to a game SDK proxy for init, login, logout, payment, account closing,
 * role reporting and exit. Static entry points forward to one shared instance made by getIntance,
 * and they dereference m_CommonSDK and m_GameSdkProxy, so getIntance and then init must run before
 * any of them. Results go back to the engine through CBSGameSdkCallBack.callback as an action
 * name, a code and a string payload. Role and server events are sent with setUserExtData and use
 * cached Role and Server objects, and pay refuses to start until both caches exist. The lifecycle
 * methods pass the stored context, cast to Activity, on to the proxy.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.data.sdk.domain.model.DataParamsModel;
import com.bilibili.meng.uc.R;
import com.bsgamesdk.android.CBSGameSdkCallBack;
import com.bsgamesdk.android.uo.BSGameSdkError;
import com.bsgamesdk.android.uo.BSWebContainer;
import com.bsgamesdk.android.uo.callback.CallbackListener;
import com.bsgamesdk.android.uo.callback.ExiterListener;
import com.bsgamesdk.android.uo.callback.UserListener;
import com.bsgamesdk.android.uo.imp.GameSdkProxy;
import com.bsgamesdk.android.uo.model.OrderInfo;
import com.bsgamesdk.android.uo.model.User;
import com.bsgamesdk.android.uo.model.UserExtData;
import com.bsgamesdk.android.uo.utils.LogUtils;
import com.bsgamesdk.android.uo.utils.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonSDK implements UserListener {

    public static String Shixc_TAG = "cocos2d-x debug info";

    /**
     * Every message is logged under Shixc_TAG with a "CommonSDK:" prefix, so one log filter shows
     * them all.
     */
    private void shixc_log(String str) {
        Log.d(Shixc_TAG, "CommonSDK:" + str);
    }

    /**
     * Shared instance used by every static method; it stays null until getIntance runs, so a
     * static call made earlier throws NullPointerException.
     */
    public static CommonSDK m_CommonSDK = null;

    public static boolean bOpenXG = true;
    public Context m_Context = null;

    /**
     * Set back to false after each login result, whether success or failure.
     */
    public static boolean dataSDKMinorExit = false;

    public static String phoneToken = "";

    /**
     * Creates the instance lazily from the first context passed in; later calls ignore their
     * argument and return that same instance.
     */
    public static CommonSDK getIntance(Context context) {
        if (m_CommonSDK == null)
            m_CommonSDK = new CommonSDK(context);
        return m_CommonSDK;
    }

    /**
     * Assigned in init; every method that calls into the SDK needs init to have run first.
     */
    public GameSdkProxy m_GameSdkProxy = null;

    /**
     * The context is cast to Activity in most methods, so anything that is not an Activity fails
     * with ClassCastException there.
     */
    public CommonSDK(Context context) {
        m_Context = context;
    }

    // 用户信息相关参数
    public static String m_strUid = "";

    // 玩家基本游戏信息
    private UserExtData.Server m_Server = null;
    private UserExtData.Role m_Role = null;

    // 缓存退出信息，为统计准备
    private boolean m_bReadyExit = false;
    /**
     * Snapshot filled by ReadyExit and read by exitGame. While m_bReadyExit is false, exitGame
     * sends no Exit report.
     */
    private double m_readyExit_roleId = 0;
    private String m_readyExit_roleName = "";
    private int m_readyExit_roleLevel = 0;
    private String m_readyExit_serverId = "";
    private String m_readyExit_serverName = "";
    private String m_readyExit_vipLv = "";
    private int m_readyExit_accountBalance = 0;
    private String m_readyExit_serverTime = "";

    // 用户登录相关参数
    private boolean m_bReadyLogin = false;
    // 注销登录了
    private boolean m_bLoginOut = false;
    /**
     * Parsed from the login result only when the proxy channel id is 1; m_loginTimes counts those
     * logins from 1 and is used only in the log line.
     */
    private int m_loginChannelID = 0;
    private int m_loginTimes = 1;

    // 初始化sdk
    public void init(Bundle savedInstanceState) {

        // The toast handler is created here, so showToast does nothing until init has run.
        initHandler();
        m_bLoginOut = false;
        // sdk第一步初始化
        m_GameSdkProxy = GameSdkProxy.sharedInstance();
        // Registering before init sends later login and logout results to onLoginSuccess,
        // onLoginFailed and onLogout on this object.
        m_GameSdkProxy.setUserListener(this);

        LogUtils.e("start init");

        // Init reports back asynchronously. On success the activity checks the phone-state
        // permission and starts crash reporting; on failure a long toast shows the SDK error code.
        m_GameSdkProxy.init((Activity) m_Context, new CallbackListener() {
            @Override
            public void onSuccess(Bundle reslut) {
                LogUtils.e("init onSuccess");
                final AppActivity activity = (AppActivity) AppActivity.getActivity();
                activity.Check_READ_PHONE_STATE();
                // 初始化bugly
                activity.initBugly();
                shixc_log("uo initBugly success");
            }

            @Override
            public void onFailed(BSGameSdkError error) {
                LogUtils.e("init onFailed");
                Toast.makeText(m_Context, "sdk初始化失败:" + error.getErrorCode(), Toast.LENGTH_LONG).show();
            }
        });
        LogUtils.e("start onCreate");
        // The proxy's onCreate is called straight after init is started, without waiting for the
        // init result.
        m_GameSdkProxy.onCreate((Activity) m_Context, savedInstanceState);
        LogUtils.e("end onCreate");
    }

    /**
     * Engine entry point; the id goes to the proxy login unchanged as its flag.
     */
    public static void login(int nID) {

        m_CommonSDK.gameSdkLogin(nID);
    }

    // 玩家登陆
    public void gameSdkLogin(int flag) {

        // Marks an explicit login request so that onLoginSuccess handles later results; nothing in
        // this class clears the flag again.
        m_bReadyLogin = true;
        m_GameSdkProxy.login((Activity) m_Context, flag);
    }

    // 登录成功
    @Override
    public void onLoginSuccess(User user) {

        shixc_log(" sdk onLoginSuccess");
        // A success that arrives before any gameSdkLogin call, such as an automatic login, is
        // dropped and the engine gets no callback.
        if (!m_bReadyLogin) {
            shixc_log("自动登录 登录成功消息不处理");
            return;
        }

        // islogout is 1 only when a uid is already stored and the new one differs. For example,
        // stored "100" with new "200" gives 1, stored "100" with new "100" gives 0, and no stored
        // uid gives 0.
        JSONObject content = new JSONObject();
        try {
            // 当前用户id
            if (m_strUid == "" || user == null) {
                content.put("islogout", 0);
            } else {
                if (m_strUid.equals(user.userID)) {
                    content.put("islogout", 0);
                } else {
                    shixc_log("old uid:" + m_strUid);
                    // 说明切换账号了，让上层处理
                    content.put("islogout", 1);
                }
            }

            content.put("uid", user.userID);
            content.put("username", user.channelUName);
            content.put("access_token", user.channelToken);
            content.put("sessionid", user.sessionid);

            // 记录当前userid
            m_strUid = user.userID.toString();

            // loginChannelID is added only when the proxy channel id is 1 or 72; for 1 it is also
            // parsed to int, and a non-numeric value throws NumberFormatException, which the
            // JSONException catch does not handle.
            if (!TextUtils.isEmpty(user.channelID)) {
                shixc_log("m_GameSdkProxy.channelid() = " + m_GameSdkProxy.channelid());
                if (m_GameSdkProxy.channelid() == 1) {
                    content.put("loginChannelID", user.channelID);
                    m_loginChannelID = Integer.parseInt(user.channelID);
                    shixc_log("#### sdk第" + m_loginTimes + "次登录成功回调，回调user.channelID=" + user.channelID + ",userID=" + user.userID);
                    m_loginTimes++;
                } else if (m_GameSdkProxy.channelid() == 72) {
                    content.put("loginChannelID", user.channelID);
                    shixc_log("#### sdk 回调user.channelID=" + user.channelID + ",userID=" + user.userID);
                } else {
                    shixc_log("当前 channelid() 不是uc渠道");
                }
            } else {
                shixc_log("sdk 返回 channelID 为空");
            }
            shixc_log("m_loginChannelID:" + m_loginChannelID);
            shixc_log("m_strUid:" + m_strUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Success always reports 10010 with the JSON built so far; if a put failed, the payload
        // holds only the fields added before the error.
        m_bLoginOut = false;
        shixc_log(" sdk onLoginSuccess CBSGameSdkCallBack.CALLBACKTYPE_Login");
        CBSGameSdkCallBack.callback("Login", 10010, content.toString());
        dataSDKMinorExit = false;
        m_CommonSDK.initBiliDC(user.userID);

    }

    // 登录失败
    @Override
    public void onLoginFailed(BSGameSdkError error) {
        // On failure the engine receives the SDK's own error code and message rather than JSON.
        dataSDKMinorExit = false;
        Log.d(CommonSDK.Shixc_TAG, "UO-sdk onLoginFailed");

        m_bLoginOut = false;
        CBSGameSdkCallBack.callback("Login", error.getErrorCode(), error.getErrorMessage());

    }

    /**
     * Keeps the cached role while the id matches and ignores the new name and level; a different
     * id replaces it. roleId is cast to long, so 12.7 becomes 12. serverTime is not used here.
     */
    private UserExtData.Role getRole(double roleId, String roleName, int roleLevel, String serverTime) {

        if (m_Role == null) {
            shixc_log("m_Role == null 重新创建 id:" + roleId + " name:" + roleName);
            m_Role = new UserExtData.Role((long) roleId, roleName, roleLevel);
        } else {
            if (m_Role.id != roleId) {
                shixc_log("m_Role != null 已存在，但是有数据不同，需要重新创建");
                m_Role = new UserExtData.Role((long) roleId, roleName, roleLevel);
            } else {
                shixc_log("m_Role != null 已存在，不需要重新创建 id:" + m_Role.id + " name:" + m_Role.name);
            }
        }
        return m_Role;
    }

    /**
     * Returns the cached server unless the id differs, so every report carries the latest server.
     */
    private UserExtData.Server getServer(String serverId, String serverName) {

        // The match is by id only, so a call with the same id and a new name keeps the cached
        // name. Id and name are each passed twice to the Server constructor.
        if (m_Server == null || !m_Server.id.equals(serverId)) {
            m_Server = new UserExtData.Server(serverId, serverName, serverId, serverName);
        }
        return m_Server;
    }

    // 创建玩家
    public void updateUserData(double roleId, String roleName, int roleLevel, String serverId, String serverName,
                               String vipLv, int accountBalance, String serverTime) {

        shixc_log("CommonSDK updateUserData roleName:" + roleName + " serverId:" + serverId + " serverName:"
                + serverName + " serverTime:" + serverTime);
        // getRole returns m_Role itself, so both assignments below set the create time on the same
        // object, which is then sent as a CreateRole event.
        UserExtData.Role role = getRole(roleId, roleName, roleLevel, serverTime);
        m_Role.roleCreateTime = serverTime;
        role.roleCreateTime = serverTime;
        UserExtData.Server server = getServer(serverId, serverName);

        UserExtData userExtData = new UserExtData(UserExtData.Type.CreateRole, // 事件类型
                role, // 角色信息
                server, // 服务器信息
                vipLv, // VIP等级
                accountBalance);// 账户余额
        m_GameSdkProxy.setUserExtData((Activity) m_Context, userExtData);
    }

    // 玩家进入服务器
    public void updateUserData_enter(double roleId, String roleName, int roleLevel, String serverId, String serverName,
                                     String vipLv, int accountBalance, String serverTime) {

        shixc_log("CommonSDK updateUserData_enter roleName:" + roleName + " serverId:" + serverId + " serverName:"
                + serverName + " serverTime:" + serverTime);
        // Same flow as updateUserData but sent as EnterServer; this is the path that
        // sdkChooseServer takes.
        UserExtData.Role role = getRole(roleId, roleName, roleLevel, serverTime);
        m_Role.roleCreateTime = serverTime;
        role.roleCreateTime = serverTime;
        UserExtData.Server server = getServer(serverId, serverName);

        UserExtData userExtData = new UserExtData(UserExtData.Type.EnterServer, // 事件类型
                role, // 角色信息
                server, // 服务器信息
                vipLv, // VIP等级
                accountBalance);// 账户余额
        m_GameSdkProxy.setUserExtData((Activity) m_Context, userExtData);
    }

    /**
     * Static forwarders from the engine; they need m_CommonSDK to be set.
     */
    public static void sdkCreateRole(double roleId, String roleName, int roleLevel, String serverId, String serverName,
                                     String vipLv, int accountBalance, String serverTime) {
        m_CommonSDK.updateUserData(roleId, roleName, roleLevel, serverId, serverName, vipLv, accountBalance,
                serverTime);
    }


    public static void sdkChooseServer(double roleId, String roleName, int roleLevel, String serverId, String serverName,
                                       String vipLv, int accountBalance, String serverTime) {
        m_CommonSDK.updateUserData_enter(roleId, roleName, roleLevel, serverId, serverName, vipLv, accountBalance,
                serverTime);
    }

    public void levelUp(double roleId, String roleName, int level, String serverId, String serverName, String vipLv,
                        int accountBalance, String serverTime) {

        // Level-up reports are skipped until a create or enter event has cached a role.
        if (m_Role == null)
            return;

        shixc_log("CommonSDK levelUp roleName:" + roleName + " serverId:" + serverId + " serverName:" + serverName
                + " serverTime:" + serverTime);
        // When the id matches, getRole keeps the old level, so the new level is written onto the
        // cached role; a new id builds the role with this level already.
        UserExtData.Role role = getRole(roleId, roleName, level, serverTime);
        m_Role.roleLevelupTime = serverTime;
        m_Role.level = level;
        shixc_log("roleLevelupTime:" + role.roleLevelupTime);
        shixc_log(" levelUp id:" + role.id + " name:" + role.name);
        UserExtData.Server server = getServer(serverId, serverName);

        UserExtData userExtData = new UserExtData(UserExtData.Type.LevelUp, // 事件类型
                role, // 角色信息
                server, // 服务器信息
                vipLv, // VIP等级
                accountBalance);// 账户余额
        m_GameSdkProxy.setUserExtData((Activity) m_Context, userExtData);
    }

    /**
     * The crash reporter gets only the uid, prefixed with "UUID:", or "UUID:null" when the uid is
     * null.
     */
    public void updateBugly(String uid, String name, int level, String serverId, String serverName) {
        if (uid != null) {
            CrashReport.setUserId("UUID:" + uid);
        } else {
            CrashReport.setUserId("UUID:null");
        }
    }

    public static void sdkLevelUp(double roleId, String roleName, int level, String serverId, String serverName,
                                  String vipLv, int accountBalance, String serverTime) {

        m_CommonSDK.levelUp(roleId, roleName, level, serverId, serverName, vipLv, accountBalance, serverTime);
    }

    public static void buglySync(String uid, String name, int level, String serverId, String serverName) {

        Log.d("CommonSDK", "buglySync!");
        m_CommonSDK.updateBugly(uid, name, level, serverId, serverName);
    }

    // 标注需要退出时记录的用户参数
    public void ReadyExit(double roleId, String roleName, int roleLevel, String serverId, String serverName,
                          String vipLv, int accountBalance, String serverTime) {

        // Only caches the values; nothing is sent until exitGame runs in the exit flow. Each call
        // overwrites the previous snapshot.
        shixc_log("ReadyExit");
        // 标注已准备就绪
        m_bReadyExit = true;
        m_readyExit_roleId = roleId;
        m_readyExit_roleName = roleName;
        m_readyExit_roleLevel = roleLevel;
        m_readyExit_serverId = serverId;
        m_readyExit_serverName = serverName;
        m_readyExit_vipLv = vipLv;
        m_readyExit_accountBalance = accountBalance;
        m_readyExit_serverTime = serverTime;
    }

    public static void sdkSyncInfo(double roleId, String roleName, int roleLevel, String serverId, String serverName,
                                   String vipLv, int accountBalance, String serverTime) {

        m_CommonSDK.ReadyExit(roleId, roleName, roleLevel, serverId, serverName, vipLv, accountBalance, serverTime);
    }

    public void exitGame() {

        if (m_bReadyExit) {
            shixc_log("exitGame");
            // getRole can return the cached role for the same id, and then the cached name and
            // level are reported instead of the snapshot's.
            UserExtData.Role role = getRole(m_readyExit_roleId, m_readyExit_roleName, m_readyExit_roleLevel,
                    m_readyExit_serverTime);
            UserExtData.Server server = getServer(m_readyExit_serverId, m_readyExit_serverName);
            UserExtData userExtData = new UserExtData(UserExtData.Type.Exit, // 事件类型
                    role, // 角色信息
                    server, // 服务器信息
                    m_readyExit_vipLv, // VIP等级
                    m_readyExit_accountBalance);// 账户余额
            m_GameSdkProxy.setUserExtData((Activity) m_Context, userExtData);
        } else {
            shixc_log("m_bReadyExit is false so no exitGame");
        }
    }

    public static void logout() {
        Log.d("CommonSDK", "UO-sdk logout");
        m_CommonSDK.gameSdkLogout();
    }

    // 登出
    public void gameSdkLogout() {
        // The result comes back through onLogout; m_strUid is kept, so the next login compares
        // against the old uid.
        m_GameSdkProxy.logout((Activity) m_Context);
    }

    // 登出
    @Override
    public void onLogout() {

        String logout_msg = "onLogout ChannelId=" + getChannelId() + " m_strUid=" + m_strUid;

        shixc_log(logout_msg);

        // The logout callback always carries 10010 and an empty payload.
        CBSGameSdkCallBack.callback("Logout", 10010, "");
    }

    public static void pay(int orderMoney, String productTitle, int quantity, String orderID, String serverName,
                           String extraData) {

        m_CommonSDK.gameSdkPay(orderMoney, productTitle, quantity, orderID, serverName, extraData);
    }

    // 调用充值接口
    public void gameSdkPay(int orderMoney, String productTitle, int quantity, String orderID, String serverName,
                           String extraData) {

        shixc_log("gameSdkPay");
        // Both guards show a toast and return without any engine callback, so the engine gets no
        // Pay result in these cases.
        if (!m_GameSdkProxy.isLogin((Activity) m_Context)) {
            ToastUtil.showToast((Activity) m_Context, "你还没登录");
            shixc_log("gameSdkPay===你还没登录");
            return;
        }

        // Both caches are filled only by create, enter or exit reports, so paying needs one of
        // those first.
        if (m_Role == null || m_Server == null) {
            ToastUtil.showToast((Activity) m_Context, "你还没选择服务器和角色");
            shixc_log("gameSdkPay===你还没选择服务器和角色");
            return;
        }
        OrderInfo mOrderInfo = new OrderInfo();
        mOrderInfo.extInfo = extraData; // 透传字段

        mOrderInfo.productName = productTitle;
        mOrderInfo.moneyAmount = orderMoney;
        mOrderInfo.productCount = quantity;
        mOrderInfo.subject = serverName;
        mOrderInfo.tradeNo = orderID;

        m_GameSdkProxy.pay((Activity) m_Context, mOrderInfo, new CallbackListener() {
            @Override
            public void onSuccess(Bundle result) {
                shixc_log("pay onSuccess");
                // A key missing from the result Bundle gives null, and JSONObject.put with a null
                // value leaves that key out of the payload.
                String billNo = result.getString("out_trade_no");
                String bsOrderNo = result.getString("bs_out_trade_no");

                JSONObject content = new JSONObject();
                try {
                    content.put("out_trade_no", billNo);
                    content.put("bs_trade_no", bsOrderNo);
                    CBSGameSdkCallBack.callback("Pay", 10010, content.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                shixc_log("pay success out_trade_no:" + billNo + "\nbs_trade_no:" + bsOrderNo);
            }

            @Override
            public void onFailed(BSGameSdkError error) {
                shixc_log("pay onFailed\nErrorCode : " + error.getErrorCode() + "\nErrorMessage : " + error.getErrorMessage());
                // Failure sends the SDK error code with an empty payload.
                CBSGameSdkCallBack.callback("Pay", error.getErrorCode(), "");
            }
        });
    }

    private Handler mHandler = null;

    private void initHandler() {
        // The no-argument Handler binds to the looper of the thread that runs init, so showToast
        // can post from another thread and the toast is shown on that looper's thread.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        Toast.makeText(m_Context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Message code 1 is the only case the handler acts on; the message is dropped when init has
     * not created the handler.
     */
    public static void showToast(String msg) {
        Message message = new Message();
        message.what = 1;
        message.obj = msg;
        Handler mhandler = m_CommonSDK.mHandler;
        if (mhandler != null) {
            mhandler.sendMessage(message);
        }
    }

    public static int channelId() {
        return m_CommonSDK.getChannelId();
    }

    // 获取当前渠道id
    public int getChannelId() {
        return m_GameSdkProxy.channelid();
    }

    public void onResume() {

        shixc_log("onResume");
        m_GameSdkProxy.onResume((Activity) m_Context);
    }

    public void onPause() {

        shixc_log("onPause");
        m_GameSdkProxy.onPause((Activity) m_Context);
    }

    public void onStart() {
        shixc_log("onStart");
        m_GameSdkProxy.onStart((Activity) m_Context);
    }

    public void onStop() {
        shixc_log("onStop");
        m_GameSdkProxy.onStop((Activity) m_Context);
    }

    public void onDestroy() {
        shixc_log("onDestroy");
        m_GameSdkProxy.onDestroy((Activity) m_Context);
    }

    public void onRestart() {
        shixc_log("onRestart");
        m_GameSdkProxy.onRestart((Activity) m_Context);
    }

    public void onNewIntent(Intent intent) {
        shixc_log("onNewIntent");
        m_GameSdkProxy.onNewIntent((Activity) m_Context, intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        shixc_log("onSaveInstanceState");
        m_GameSdkProxy.onSaveInstanceState((Activity) m_Context, outState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        shixc_log("onActivityResult");
        m_GameSdkProxy.onActivityResult((Activity) m_Context, requestCode, resultCode, data);
    }

    public static void exit() {
        Log.d("cocos2d-x debug info", "CommonSDK:exit");
        m_CommonSDK.onBackPressed();
    }

    public void onBackPressed() {

        // If the SDK offers no exit screen of its own, a confirmation dialog is shown and only its
        // positive button calls onExit.
        m_GameSdkProxy.exit((Activity) m_Context, new ExiterListener() {
            @Override
            public void onNo3rdExiterProvide() {

                DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            onExit();
                        }
                    }
                };

                new AlertDialog.Builder(m_Context).setTitle("退出游戏").setMessage("真的要离开吗？")
                        .setPositiveButton("退出", dialogListener).setNegativeButton("取消", dialogListener).show();
            }

            @Override
            public void onExit() {

                // The Exit report is sent while the proxy is still alive, then the proxy is
                // destroyed, the activity finishes and the process is killed, so no code after
                // this runs.
                Log.d("cocos2d-x debug info", "onExit 退出游戏，杀死进程");
                exitGame();
                m_GameSdkProxy.destroy((Activity) m_Context);
                ((Activity) m_Context).finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    /**
     * cpid，appid 是为了BiliDC准备的信息参数
     */
    public String getCPID() {
        // These identifiers come from string resources packaged with the app and are read through
        // the shared instance's context.
        return m_CommonSDK.m_Context.getString(R.string.cpid);

    }

    public String getAppID() {
        return m_CommonSDK.m_Context.getString(R.string.appid);


    }

    public String getServerID() {
        return m_CommonSDK.m_Context.getString(R.string.biligame_channel_serverid);


    }

    public void initBiliDC(String uid) {

        // A null uid only logs an error; otherwise the model is filled from the resource values
        // and the uid.
        if (uid != null && m_CommonSDK != null) {
            DataParamsModel model = new DataParamsModel();
            model.setMerchant_id(m_CommonSDK.getCPID());
            model.setApp_id(m_CommonSDK.getAppID());
            model.setServer_id(m_CommonSDK.getServerID());
            model.setUid(uid);
            shixc_log("initBiliDC uid:" + uid);
            m_CommonSDK.m_Context.getString(R.string.biligame_channel_appkey);

        } else {
            shixc_log("initBiliDC ERROR！");
        }

    }

    public static void UpdateGameBIInfo(String player_account, String player_level, String role_type, String role_name,
                                        String role_id, String vip, String balance, String user_name) {
    }

    public static void SDKDCStop() {
        Log.d("CommonSDK", "SDKDCStop");
    }

    public static void SendBIAction(String event, String other) {

    }

    /**
     * Any exception from opening the container is shown as a short toast with its message and does
     * not propagate.
     */
    public static void SDKOpenWebContainer(String url, boolean isClearCookie) {

        try {
            BSWebContainer.getInstance().openWebContainer(m_CommonSDK.m_Context, url, isClearCookie,
                    new BSWebContainer.BSWebContainerListener() {
                        @Override
                        public void onWebContainerCloseCallback() {
                            Toast.makeText(m_CommonSDK.m_Context, "web容器已关闭", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (Exception e) {
            Toast.makeText(m_CommonSDK.m_Context, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    // 账号注销
    public static void SDKCloseAccount(String roleName, String serverName, String level, String deviceID) {
        Log.d("CommonSDK", "SDKCloseAccount");

        m_CommonSDK.gameSdkCloseAccount(roleName, serverName, level, deviceID);
    }

    public void gameSdkCloseAccount(String roleName, String serverName, String level, String deviceID) {

        // The payload is a one-element JSON array with role_name, server_name, level and time,
        // where time carries the deviceID argument.
        JSONArray finalJsonArray = new JSONArray();
        JSONObject finalJsonObject1 = new JSONObject();
        try {
            finalJsonObject1.put("role_name", roleName);
            finalJsonObject1.put("server_name", serverName);
            finalJsonObject1.put("level", level);
            finalJsonObject1.put("time", deviceID);
            finalJsonArray.put(finalJsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = finalJsonArray.toString();
        shixc_log("closeAccountWithUserInfo:" + s);

        m_GameSdkProxy.closeAccountWithUserInfo(s, new CallbackListener() {
            @Override
            public void onSuccess(Bundle bundle) {
                // 注销成功后登出
                logout();
                Toast.makeText(m_Context, "账号注销成功,", Toast.LENGTH_SHORT).show();
                CBSGameSdkCallBack.callback("CloseAccount", 10010, "close account success");

            }

            @Override
            public void onFailed(BSGameSdkError e) {
                shixc_log("closeAccountFailed\nErrorCode : " + e.getErrorCode() + "\nErrorMessage : " + e.getErrorMessage());
                Toast.makeText(m_Context, "账号注销失败," + e.getErrorMessage(), Toast.LENGTH_SHORT).show();
                CBSGameSdkCallBack.callback("CloseAccount", e.getErrorCode(), e.getErrorMessage());
            }
        });

    }

}
