/*
 * Connects a Unity game to the GamiPlay SDK for login, payment, role reporting, analytics events
 * and Facebook like and share. Unity calls the public methods (Login, AsyncRecharge,
 * SendPlayerExtendData, SdkSubmitEvent and the getters). Most of them parse a JSON string, post
 * the work to the UI thread and call GamiPlaySDKManager. Results go back to Unity only through
 * UnitySendMessage, as LoginNotify and ChargingNotify. The login callback and the JSON parsers
 * share state in instance fields, and GetImei depends on onCreate having set mSelf. The activity
 * forwards each lifecycle event and onActivityResult to the SDK.
 */
package com.qualara.tiop.xt;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.gami.paysdk.GamiPlaySDKManager;
import com.gami.paysdk.interfaces.FaceBookLikeCallbaskListener;
import com.gami.paysdk.interfaces.FaceBookShareCallbaskListener;
import com.gami.paysdk.interfaces.InitCallbackListener;
import com.gami.paysdk.interfaces.LoginCallbackListener;
import com.gami.paysdk.interfaces.OrderCallbackListener;
import com.gami.paysdk.interfaces.RoleLoadedCallbackListener;
import com.gami.paysdk.interfaces.UnzipCallbackListener;
import com.gami.paysdk.model.GamiPayInfo;
import com.gami.paysdk.model.UnzipInfo;
import com.saturngame.istormpm.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Unity player activity doubles as the native bridge. Its UnzipCallbackListener callbacks,
 * onResultCallback and onProgressCallback, take no action.
 */
public class MainActivity extends UnityPlayerActivity implements UnzipCallbackListener {

    /**
     * Holds the values last parsed from Unity JSON. AsyncRecharge and SendPlayerExtendData both
     * write the role and server fields, so whichever call ran last decides what they hold.
     */
    String currOrderId;
    String currGoodId;
    String currGoodName;
    String currServerId;
    String currZoneName;
    String currUid;
    String currRoleId;
    String currRoleName;
    String currRoleLv;
    String currGameVersion;
    String currPrice;
    String currDescription;

    /**
     * mSelf stays null until onCreate assigns it, and GetImei reads the telephony service through
     * it. mImei caches the device id: a null or empty value means it is read again on the next
     * call.
     */
    static Context mSelf = null;
    static String mImei = "";


    /**
     * GetGetCoverFileName and GetLoadingFileName return these names, and GetSplashType returns the
     * type, unchanged.
     */
    private String login_bg = "login_bg";
    private String loading_bg = "loading_bg";
    private int splashType = 0;

    /**
     * userId and token are written by the successful login callback in sdkLogin, so GetUid and
     * GetToken return "" until a login succeeds.
     */
    private String userId = "";
    /**
     * Returned by GetChannelId and written as the id line of GetPlatformData.
     */
    private String channelId = "1235";
    private String userName = "";
    private String gameKey = "";
    private String token = "";


    /**
     * Passed to initSDK as its last argument.
     */
    private String FbAppId = "YOUR_FB_APP_ID";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the Unity player exists before the SDK receives this
        // activity.
        super.onCreate(savedInstanceState);
        GamiPlaySDKManager.onCreate(this);
        GamiPlaySDKManager.initAppsflyer(this);
        Log.i("哈哈", "我来了");


        // Passes false to the SDK before initSDK is called.
        GamiPlaySDKManager.setScreenPortrait(false);

        String dir = this.getExternalFilesDir(null).getAbsolutePath();

        UnzipInfo unzipInfo = new UnzipInfo();
        unzipInfo.setEnableOverride(true);
        unzipInfo.setUseCustomizedActivtiy(false);
        unzipInfo.setStorageFolderAbsolutePath(dir);

        // Set before initSDK and before Unity can call in, so GetImei finds a context.
        mSelf = this;
        //------------------初始化SDK相关------------------------
        GamiPlaySDKManager.initSDK(this, new InitCallbackListener() {
            @Override
            public void onSdkInitFinished(int resultCode, String message) {
                // Result code 0 logs success and 2 logs failure. Any other code is silently
                // ignored. Nothing else waits on this callback, so the later calls in onCreate run
                // without knowing the outcome.
                switch (resultCode) {
                    case 0:
                        Log.i("初始化","初始化成功");
                        break;
                    case 2:
                        Log.i("初始化","初始化失败");
                        break;
                }
            }
        }, FbAppId);  //fbAppId
        Log.i("哈哈", "前进中");

        // Starts PushService only when no running service has that exact class name, so a service
        // that is already running is not started again each time the activity is created.
        if (!isServiceWorked(this, "com.qualara.tiop.xt.PushService")) {
            Intent serviceOne = new Intent();
            serviceOne.setClass(MainActivity.this, PushService.class);
            startService(serviceOne);
        }



    }
    /**
     * 判断某个服务是否正在运行的方法
     *
     * @param mContext
     * @param serviceName 是包名+服务的类名（例如：com.example.TestService）
     * @return true代表正在运行，false代表服务没有正在运行
     */
    public static boolean isServiceWorked(Context mContext, String serviceName) {
        // Scans the running-service list linearly and stops at the first match. An empty list
        // leaves the result false.
        boolean isWork = false;

        ActivityManager myAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // On recent Android versions the list holds only the app's own services, which covers the
        // service checked here.
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(Integer.MAX_VALUE);

        for (int i = 0; i < myList.size(); i++) {
            //mName是全路径（例如：com.example.TestService）
            String mName = myList.get(i).service.getClassName();

            // Compares the full class name including the package, for example
            // "com.qualara.tiop.xt.PushService". A short name would never match.
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }



    /**
     * Shows the SDK login view. Only result 0 stores uid and sessionToken and tells Unity
     * "LoginNotify"/"Successful". Result 1 shows a toast only, and other codes do nothing, so
     * Unity hears about failures from no one.
     */
    public void sdkLogin() {
        //-------------------登录逻辑相关通知-------------------------
        GamiPlaySDKManager.showLoginView(this,new LoginCallbackListener() {
            @Override
            public void onLoginCallback(int resultCode, String uid, String sessionToken) {
                switch (resultCode) {
                    case 0:
                        showToast("LoginSuccess");
                        userId = uid;
                        token = sessionToken;
                        UnitySendMessage("LoginNotify","Successful");
                        break;
                    case 1:
                        showToast("LoginFailed");
                        break;
                }
            }
        });
    }

    /**
     * Runs on the UI thread via AsyncRecharge. When the user is not logged in, it shows a toast
     * and sends no order. Otherwise it builds a GamiPayInfo from the server, role and level, maps
     * the game goods id to a product name and a platform billing id, and opens the SDK pay view.
     */
    public void sdkPay(String orderId, String goodsId, String goodsName, String zoneid, String zonename, String uid, String roleid, String rolelv, String rolename, String gamever, String price, String description) {
        //------------------支付逻辑相关通知-----------------------
        //未登录时提示先登录
        if (!GamiPlaySDKManager.isLogin(this)) {
            Toast.makeText(this, "Please login first", Toast.LENGTH_SHORT).show();
        } else {
            //准备支付信息
            GamiPayInfo paymentInfo = new GamiPayInfo();
            paymentInfo.setServerid(zoneid);
            paymentInfo.setServername(zonename);
            paymentInfo.setRolename(rolename);
            // rolelv must be a decimal integer string: for example "35" becomes 35, while ""
            // throws NumberFormatException before any pay view opens.
            paymentInfo.setRolelevel(Integer.parseInt(rolelv));
            String channel_pay_id = "";
            // Example: goodsId "10654605" gives product "Monthly Card", billing id "88996601" and
            // price "399", whatever price Unity sent. Only the two monthly-card branches replace
            // the price. Every other branch keeps the price from the JSON.
            if (goodsId.equals("10654605")) {      //月卡
                paymentInfo.setProductName("Monthly Card");
                channel_pay_id = "88996601";
                price = "399";
            } else if (goodsId.equals("10654606")) {    //VIP月卡
                paymentInfo.setProductName("VIP Monthly Card");
                channel_pay_id = "88996602";
                price = "1499";
            } else if (goodsId.equals("10654595")) {    //60钻
                paymentInfo.setProductName("60 Crystals");
                channel_pay_id = "88996603";
            } else if (goodsId.equals("10654596")) {    //300钻
                paymentInfo.setProductName("300 Crystals");
                channel_pay_id = "88996604";
            } else if (goodsId.equals("10654597")) {    //680钻
                paymentInfo.setProductName("680 Crystals");
                channel_pay_id = "88996605";
            } else if (goodsId.equals("10654598")) {    //980钻
                paymentInfo.setProductName("980 Crystals");
                channel_pay_id = "88996606";
            } else if (goodsId.equals("10654599")) {    //1980钻
                paymentInfo.setProductName("1980 Crystals");
                channel_pay_id = "88996607";
            } else if (goodsId.equals("10654600")) {    //3280钻
                paymentInfo.setProductName("3280 Crystals");
                channel_pay_id = "88996608";
            } else if (goodsId.equals("10654601")) {    //6480钻
                paymentInfo.setProductName("6480 Crystals");
                channel_pay_id = "88996609";
            } else if (goodsId.equals("10654602")) {    //9880钻
                paymentInfo.setProductName("9880 Crystals");
                channel_pay_id = "88996610";
            } else if (goodsId.equals("10654603")) {    //19880钻
                paymentInfo.setProductName("19880 Crystals");
                channel_pay_id = "88996611";
            } else if (goodsId.equals("10654604")) {    //49880钻
                paymentInfo.setProductName("49880 Crystals");
                channel_pay_id = "88996612";
            } else if (goodsId.equals("10654607")) {    //成长基金
                paymentInfo.setProductName("Growth Fund");
                channel_pay_id = "88996613";
            } else if (goodsId.equals("10654608")) {
                paymentInfo.setProductName("Lucky Packs");
                channel_pay_id = "88996614";
            }else if (goodsId.equals("10654609")) {
                paymentInfo.setProductName("Lucky Packs");
                channel_pay_id = "88996615";
            }else if (goodsId.equals("10654610")) {
                paymentInfo.setProductName("Lucky Packs");
                channel_pay_id = "88996616";
            }else if (goodsId.equals("10654611")) {
                paymentInfo.setProductName("Lucky Packs");
                channel_pay_id = "88996617";
            }else if (goodsId.equals("10654612")) {
                paymentInfo.setProductName("Lucky Packs");
                channel_pay_id = "88996618";
            }else if (goodsId.equals("10654613")) {
                paymentInfo.setProductName("Lucky Packs");
                channel_pay_id = "88996619";
            }else if (goodsId.equals("10654614")) {
                paymentInfo.setProductName("Lucky Packs");
                channel_pay_id = "88996620";
            }else if (goodsId.equals("10654615")) {
                paymentInfo.setProductName("Lucky Packs");
                channel_pay_id = "88996621";
            }else if (goodsId.equals("10654616")) {
                paymentInfo.setProductName("Lucky Packs");
                channel_pay_id = "88996622";
            }else if (goodsId.equals("10654617")) {
                paymentInfo.setProductName("Lucky Packs");
                channel_pay_id = "88996623";
            }else if (goodsId.equals("10654618")) {
                paymentInfo.setProductName("Lucky Packs");
                channel_pay_id = "88996624";
            }else if (goodsId.equals("10654619")) {    //高级成长基金
                paymentInfo.setProductName("VIP Growth Fund");
                channel_pay_id = "88996625";
            }else {
                // An unknown id has no billing point, so no request is sent.
                Log.v("Unity","Wrong price, Wrong Id" + goodsId);
                return;
            }
            Log.v("Unity","游戏商品ID: " + goodsId + "; 平台计费点ID: " + channel_pay_id + "; 价格：" + price);

            // price must parse as an int, for example "1499" becomes 1499. A decimal such as
            // "14.99" throws NumberFormatException here, after the log line has already been
            // written.
            paymentInfo.setPrice(Integer.parseInt(price));
            // The game's goods id travels as ext and its order id as cporderid, so the callback's
            // CporderId can be matched to the game order.
            paymentInfo.setExt(goodsId);                     //商品id
            paymentInfo.setCporderid(orderId);
            paymentInfo.setPriceFixed(true);

            /**
             * 发起支付请求
             * 参数1 当前上下文实例
             * 参数2 商品信息
             * 参数3 平台计费点ID
             * 参数4 支付请求回调
             */

            GamiPlaySDKManager.showPayView(this, paymentInfo, channel_pay_id, new OrderCallbackListener() {
                @Override
                public void onOrderCallback(String CporderId, int resultCode, String msg) {
                    showToast("支付回调, 结果为: " + resultCode + ", cporderid: " + CporderId + ", msg: " + msg);
                    switch (resultCode) {
                        case 3:
                            UnitySendMessage("ChargingNotify", "Successful");
                            break;
                    }
                }
            });
        }
    }

    public void sdkLogout() {
    }

    public void sdkExit() {
    }

    /**
     * Reports the loaded role using this activity as the context. The argument order the SDK
     * expects is server id, server name, role name, then level. roleLv must parse as an int. The
     * callback ignores every result code.
     */
    public void sdkLoadRoleData(Context activity,String roleName,String roleLv ,String serverId,String serverName) {
        //----------------角色数据上报------------------------------
        /**
         * *@param activity: 当前上下文实例
         * *@param serverId: 游戏服ID
         * *@param serverName: 游戏服区名
         * *@param roleName: 角色名称
         * *@param roleLevel: 角色等级
         */
        GamiPlaySDKManager.onRoleLoaded(this, serverId, serverName, roleName, Integer.parseInt(roleLv), new RoleLoadedCallbackListener() {
            @Override
            public void onRoleLoadedFinished(int resultCode, String msg) {
                switch (resultCode) {
                    default:
                        break;
                }
            }
        });
    }

    //fb点赞
    public void FBLike() {
        // Result 14 means the user liked the page, 13 means the Facebook app is missing and 16
        // means liking is unavailable. Any other code produces no toast.
        GamiPlaySDKManager.showFaceBookLikeView(this, "https://www.facebook.com/examplegamepage", new FaceBookLikeCallbaskListener() {

            @Override
            public void onFaceBookLikeCallBack(int resultCode) {

                if (resultCode == 14) {
                    showToast("用户点赞了");
                } else if (resultCode == 13) {
                    showToast("用户手机没有安装FaceBook");
                } else if (resultCode == 16) {
                    showToast("点赞功能不可用");
                }
            }
        });
    }

    //fb分享
    public void FBShare() {
        // The link, picture, name and description are fixed strings, not values from Unity.
        String link = "https://share.example/vote/index.php";
        String picurl = "https://cdn.example/share/picture.png";
        String name = "NAME-TEST";
        String des = "DES-TEST";
        GamiPlaySDKManager.showFaceBookShareView(this, link, picurl, name, des, new FaceBookShareCallbaskListener() {

            @Override
            public void onFaceBookShareCallBack(int resultCode) {
                // The checks are separate ifs, but the codes are distinct, so at most one toast
                // appears. Codes other than -1, 0, 18 and 13 show nothing.
                if(resultCode == -1){
                    showToast("分享失败");
                }
                if(resultCode == 0){
                    showToast("分享成功");
                }
                if(resultCode == 18){
                    showToast("你分享得太频繁了");
                }
                if(resultCode == 13){
                    showToast("没有安装FaceBook App");
                }
            }
        });
    }




    /**
     * Only logs and posts an empty runnable. The SDK is initialized in onCreate, and gameVersion
     * is not used.
     */
    public void Init(String gameVersion) {
        Log.i("哈哈", "要调用sdk初始化接口了");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * userName and password are ignored, because the SDK shows its own login view. That view has
     * to be shown from the UI thread, hence runOnUiThread.
     */
    public void Login(String userName, String password) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //调用登录接口
                sdkLogin();
            }
        });
    }

    public void SwitchAccount() {

    }

    public void QuickLogin() {

    }

    public void BindAccount(String userName, String password) {

    }

    public void ModifyPassword(String newPassword) {

    }

    public String GetUid() {
        return userId;
    }

    public String GetUserName() {
        return userName;
    }

    public String GetGameKey() {
        return gameKey;
    }

    public String GetChannelId() {
        return channelId;
    }

    public String GetSdkUid() {
        return "";
    }

    public String GetToken() {
        return token;
    }

    public String GetThirdPartyUid() {
        return "";
    }

    /**
     * Reads the device id through mSelf on the first call and caches it. When getDeviceId returns
     * null, the cache stays null and the next call asks again.
     */
    @SuppressLint("NewApi")
    public String GetImei() {
        if (mImei == null || mImei.isEmpty()){
            TelephonyManager phoneMgr = (TelephonyManager)mSelf.getSystemService(Context.TELEPHONY_SERVICE);
            mImei = phoneMgr.getDeviceId();
        }

        return mImei;
    }

    /**
     * Returns "" when there is no Wi-Fi manager, no connection info or no MAC address.
     */
    public String GetMacAddress() {
        return getLocalMacAddress();
    }

    public String GetOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public void RegAccount(String userName, String password) {

    }

    public void Logout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //调用登出接口
                sdkLogout();
            }
        });
    }


    public void EnterPlatformCenter() {

    }


    public void EnterUserCenter() {

    }


    /**
     * Parses twelve keys, all read as strings. For example
     * {"orderId":"A1","goodId":"10654605",...,"price":"399"} fills the curr fields before the
     * payment is posted to the UI thread.
     */
    public void AsyncRecharge(String json) {
        try {
            JSONObject jb = new JSONObject(json);
             // If a key is missing, getString throws and no payment is sent.
             currOrderId = jb.getString("orderId");
             currGoodId = jb.getString("goodId");
             currGoodName = jb.getString("goodName");
             currServerId = jb.getString("serverId");
             currZoneName = jb.getString("serverName");
             currUid = jb.getString("userId");
             currRoleId = jb.getString("roleId");
             currRoleLv = jb.getString("roleLv");
             currRoleName = jb.getString("roleName");
             currGameVersion = jb.getString("gameVer");
             currPrice = jb.getString("price");
             currDescription = jb.getString("extraData");


        } catch (JSONException e) {
            // On bad JSON only the stack trace is printed. Unity gets no callback, so its purchase
            // flow is not told that the request failed.
            e.printStackTrace();
            return;
        }
        // Each request keeps its own values, since a later request can overwrite the fields before
        // this runnable runs.
        final String orderId = currOrderId, goodId = currGoodId, goodName = currGoodName, serverId = currServerId,
                zoneName = currZoneName, uid = currUid, roleId = currRoleId, roleLv = currRoleLv, roleName = currRoleName,
                gameVersion = currGameVersion, price = currPrice, description = currDescription;
        // sdkPay shows SDK UI, so it runs on the UI thread with the copied values.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //调用支付接口
                sdkPay(orderId, goodId, goodName, serverId, zoneName, uid, roleId, roleLv, roleName, gameVersion, price, description);
            }
        });
    }

    public String GetPayInfo() {
        return "";
    }


    /**
     * Reports role data after a role loads. The JSON must contain roleId, roleLv, roleName,
     * serverId and serverName.
     */
    public void SendPlayerExtendData(String json) {
        // 角色加载完毕
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike AsyncRecharge, parsing here happens on the UI thread. On a JSON error
                    // no role data is reported.
                    JSONObject jb = new JSONObject(json);
                    currRoleId = jb.getString("roleId");
                    currRoleLv = jb.getString("roleLv");
                    currRoleName = jb.getString("roleName");
                    currServerId = jb.getString("serverId");
                    currZoneName = jb.getString("serverName");

                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Reads back the fields just written. A concurrent AsyncRecharge on another thread
                // could change the role fields between these lines.
                sdkLoadRoleData(MainActivity.this,currRoleName,currRoleLv,currServerId,currZoneName);


            }
        });
    }

    /**
     * Maps a game event name to an SDK analytics call on the UI thread. The JSON carries eventName
     * and eventParam.
     */
    public void SdkSubmitEvent(final String json) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final MainActivity activity = MainActivity.this;
                String eventName = null ;
                String eventParam = null;
                try {
                    JSONObject jb = new JSONObject(json);
                    //事件类型
                    eventName = jb.getString("eventName");

                    // When eventParam is missing, the exception is thrown after eventName was set.
                    // For example {"eventName":"EventPassLevel"} still reaches eventAchievedLevel,
                    // with a null parameter.
                    eventParam = jb.getString("eventParam");
                    Log.i("统计","eventName= "+eventName+"; eventParam= "+eventParam);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A null eventName means the JSON failed to parse or lacked eventName, so nothing
                // is sent.
                if (eventName == null) {
                    return;
                }
                // Unknown event names fall through the switch without any call. EventBrowseMall
                // and EventCompleteTutorial ignore eventParam, and the tutorial event always
                // passes true.
                switch (eventName){
                    case "EventBrowseMall":
                        Log.i("统计","EventBrowseMall玩家浏览商店");
                        GamiPlaySDKManager.eventViewedGoods(activity);
                        break;
                    case "EventPassLevel":
                        Log.i("统计","EventPassLevel玩家完成关卡");
                        GamiPlaySDKManager.eventAchievedLevel(activity,eventParam);
                        break;
                    case "EventGetAchivement":
                        Log.i("统计","EventGetAchivement玩家解锁成就");
                        GamiPlaySDKManager.eventUnlockedAchievement(activity,eventParam);
                        break;
                    case "EventCompleteTutorial":
                        Log.i("统计","EventCompleteTutorial玩家完成新手引导");
                        GamiPlaySDKManager.eventCompletedTutorial(activity,true);
                        break;
                }
            }
        });
    }

    public void setLoginInfo(String loginType, String loginToken) {

    }

    public void CreateRole(String json) {
        // 创建角色
    }

    public void RoleLevelUp(String json) {
        // 角色升级
    }

    public void OnPurchaseSucc(String json) {
        // 支付成功
    }

    public void EnterBBS(String url) {
    }

    public int GetSplashType() {
        return splashType;
    }

    public String GetLoadingFileName() {
        return loading_bg;
    }

    public String GetGetCoverFileName() {
        return login_bg;
    }

    /**
     * With channelId "1235" the output contains the line "id=1235". The notExistLogoutChannel list
     * contains that same value.
     */
    public String GetPlatformData() {

        // Built as newline-separated key=value lines.
        return "name=" +  "examplechannel" +
                "\nid=" + channelId +
                "\n3rdUserSystem=" + "true" +
                "\nnotExistLogoutChannel=" + "5005,5013,600100063,600100051,600100001,500100001,10300,1235" +
                "\nshowCustomServer=" + "true" +
                "\nsetAccessToken=" + "false" +
                "\nsubmitDataWhenLogout=" + "false" +
                "\ndomain=" + "http://platform.example";
    }

    public void AccessToken(String token) {

    }

    /**
     * Any URL string Unity passes opens with ACTION_VIEW. If no installed app handles the URI,
     * startActivity throws ActivityNotFoundException.
     */
    public void OpenUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }

    /**
     * Goes through the overridden onBackPressed, so exiting shows the SDK quit view instead of
     * finishing the activity directly.
     */
    public void ExitSDK() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    /**
     * Each step tolerates null, so the method returns "" instead of throwing when Wi-Fi
     * information is unavailable.
     */
    private String getLocalMacAddress() {
        WifiManager wifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = (null == wifiManager ? null : wifiManager.getConnectionInfo());
        String macAddress = (null == info ? null : info.getMacAddress());
        if (macAddress == null) macAddress = "";
        return macAddress;
    }


    @Override
    public void onResultCallback(int resultCode) {
        switch (resultCode) {
            default:
                break;
        }
    }

    @Override
    public void onProgressCallback(int percent, int total) {

    }

    /**
     * Each lifecycle override calls super first and then the matching SDK hook, keeping the SDK in
     * step with the activity state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        GamiPlaySDKManager.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GamiPlaySDKManager.onStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GamiPlaySDKManager.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GamiPlaySDKManager.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The SDK is torn down before super.onDestroy, the reverse of the other hooks, so it
        // releases its hold on the activity while the activity is still intact.
        GamiPlaySDKManager.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the SDK receive results from the activities it starts, such as login,
        // payment or Facebook screens.
        GamiPlaySDKManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        GamiPlaySDKManager.onBackPressed(this);
        GamiPlaySDKManager.showQuitGameView(this);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    void UnitySendMessage(String func, String param)
    {
        // Delivers func as a method name with param as its single string argument to the Unity
        // GameObject "KKAndroidSdkMgr". A Unity side without that object or method receives
        // nothing.
        UnityPlayer.UnitySendMessage("KKAndroidSdkMgr", func, param);
    }

}
