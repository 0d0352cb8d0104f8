// Stand-in for the GamiPlay SDK (platform sign-in, billing, role reports, AppsFlyer events and
// Facebook). Sign-in makes a guest; billing answers unpaid unless a test calls answerNextPaid.
package com.gami.paysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.gami.paysdk.interfaces.FaceBookLikeCallbaskListener;
import com.gami.paysdk.interfaces.FaceBookShareCallbaskListener;
import com.gami.paysdk.interfaces.InitCallbackListener;
import com.gami.paysdk.interfaces.LoginCallbackListener;
import com.gami.paysdk.interfaces.OrderCallbackListener;
import com.gami.paysdk.interfaces.RoleLoadedCallbackListener;
import com.gami.paysdk.model.GamiPayInfo;

import java.util.UUID;

public class GamiPlaySDKManager {

    private static final String TAG = "GamiPlaySDK";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static boolean nextPaid = false;

    public static void onCreate(Activity activity) {
    }

    public static void initAppsflyer(Activity activity) {
    }

    public static void setScreenPortrait(boolean portrait) {
    }

    public static void initSDK(Activity activity, InitCallbackListener listener, String fbAppId) {
        boolean ok = fbAppId != null && !fbAppId.isEmpty();
        listener.onSdkInitFinished(ok ? 0 : 2, ok ? "init ok" : "no Facebook app id");
    }

    private static SharedPreferences session(Activity activity) {
        return activity.getSharedPreferences("gamiplay_session", Context.MODE_PRIVATE);
    }

    /** Signs the player in as a new guest. */
    public static void showLoginView(Activity activity, LoginCallbackListener listener) {
        String uid = UUID.randomUUID().toString();
        String token = UUID.randomUUID().toString();
        session(activity).edit().putString("uid", uid).putString("token", token).apply();
        Log.i(TAG, "guest login uid=" + uid);
        listener.onLoginCallback(0, uid, token);
    }

    public static boolean isLogin(Activity activity) {
        return session(activity).contains("uid");
    }

    /** For a test's own call only: the next payment answers 3 (paid). */
    public static void answerNextPaid() {
        nextPaid = true;
    }

    public static void showPayView(Activity activity, GamiPayInfo payInfo, String channelPayId, OrderCallbackListener listener) {
        boolean paid = nextPaid;
        nextPaid = false;
        String msg = (paid ? "paid" : "unpaid") + ": billing point " + channelPayId + ", "
                + payInfo.getProductName() + ", price " + payInfo.getPrice();
        Log.i(TAG, msg);
        listener.onOrderCallback(payInfo.getCporderid(), paid ? 3 : 1, msg);
    }

    public static void onRoleLoaded(Activity activity, String serverId, String serverName, String roleName, int level, RoleLoadedCallbackListener listener) {
        Log.i(TAG, "role loaded: server " + serverId + " " + serverName + ", role " + roleName + ", level " + level);
        listener.onRoleLoadedFinished(0, "ok");
    }

    public static void eventViewedGoods(Activity activity) {
        Log.i(TAG, "event viewed_goods");
    }

    public static void eventAchievedLevel(Activity activity, String level) {
        Log.i(TAG, "event achieved_level " + level);
    }

    public static void eventUnlockedAchievement(Activity activity, String achievement) {
        Log.i(TAG, "event unlocked_achievement " + achievement);
    }

    public static void eventCompletedTutorial(Activity activity, boolean success) {
        Log.i(TAG, "event completed_tutorial " + success);
    }

    private static boolean facebookInstalled(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 13: Facebook app not installed; 14: liked. */
    public static void showFaceBookLikeView(Activity activity, String pageUrl, FaceBookLikeCallbaskListener listener) {
        listener.onFaceBookLikeCallBack(facebookInstalled(activity) ? 14 : 13);
    }

    /** 13: Facebook app not installed; 0: shared. */
    public static void showFaceBookShareView(Activity activity, String link, String pictureUrl, String name, String description, FaceBookShareCallbaskListener listener) {
        listener.onFaceBookShareCallBack(facebookInstalled(activity) ? 0 : 13);
    }

    /** The player confirms the quit. */
    public static void showQuitGameView(Activity activity) {
        Log.i(TAG, "quit confirmed");
        activity.finish();
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onBackPressed(Activity activity) {
    }
}
