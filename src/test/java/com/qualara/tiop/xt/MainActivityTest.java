/*
 * Exercises MainActivity under Robolectric with the stub GamiPlay SDK and UnityPlayer, and judges
 * it only by what it leaves behind: log lines under the "GamiPlaySDK" and "Unity" tags, the latest
 * toast, and started services and activities. Each test launches a fresh activity, calls one or
 * more bridge methods the way the Unity game would, then reads the shadow logs through logged(),
 * sdkLog() or sentToUnity(). Tests that check payment lines clear the log after Login, so the
 * guest-login line stays out of sdkLog(). Payments answer unpaid unless answerNextPaid is called,
 * and that call covers only the next payment.
 */
package com.qualara.tiop.xt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.gami.paysdk.GamiPlaySDKManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * shadowOf(app) records the services started and the permissions granted, and the tests read
     * both from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity launch() {
        // setup() drives create, start, resume and visible, so onCreate's service start and SDK
        // setup have already run before any bridge call.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Keeps only the message text for one tag, in logged order, so a test can compare the whole
     * list of lines with one assertEquals.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> sdkLog() {
        return logged("GamiPlaySDK");
    }

    /**
     * The UnityPlayer stub logs "object.method(message)", so a message here reads like
     * "LoginNotify(Successful)" and must be sent to the object KKAndroidSdkMgr.
     */
    private static boolean sentToUnity(String message) {
        return logged("Unity").contains("KKAndroidSdkMgr." + message);
    }

    /**
     * The orderId is built as "o-" plus goodsId, so order("10654597", "680") gives cporderid
     * "o-10654597", which is the id the paid-answer test looks for in the toast.
     */
    private static String order(String goodsId, String price) {
        return "{\"orderId\":\"o-" + goodsId + "\",\"goodId\":\"" + goodsId + "\",\"goodName\":\"g\",\"serverId\":\"3\","
                + "\"serverName\":\"S3\",\"userId\":\"u\",\"roleId\":\"r\",\"roleLv\":\"12\",\"roleName\":\"Aria\","
                + "\"gameVer\":\"1.0\",\"price\":\"" + price + "\",\"extraData\":\"\"}";
    }

    @Test
    public void launchStartsPushServiceUnlessListedAsRunning() {
        launch();
        // Nothing is listed as running yet, so this first launch must start PushService.
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Once ActivityManager lists PushService as running, a second launch must start no
        // service. The first intent was already taken by getNextStartedService, so null here means
        // this launch started none.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, PushService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        launch();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void loginKeepsTheSdkAnswerAndNotifiesUnity() {
        MainActivity activity = launch();
        activity.Login("", "");
        // The stub logs the uid it generates, so this ties GetUid to the SDK's answer rather than
        // to any value of the activity's own.
        assertTrue(sdkLog().contains("guest login uid=" + activity.GetUid()));
        assertFalse(activity.GetToken().isEmpty());
        // The stub draws the uid and the token from separate random UUIDs, so equal values would
        // mean one was stored in place of the other.
        assertNotEquals(activity.GetUid(), activity.GetToken());
        assertEquals("LoginSuccess", ShadowToast.getTextOfLatestToast());
        assertTrue(sentToUnity("LoginNotify(Successful)"));
    }

    @Test
    public void rechargeBeforeLoginReachesNoPayment() {
        launch().AsyncRecharge(order("10654605", "300"));
        assertEquals("Please login first", ShadowToast.getTextOfLatestToast());
        // An empty GamiPlaySDK log means showPayView was never reached.
        assertTrue(sdkLog().isEmpty());
    }

    @Test
    public void rechargeMapsGoodsToBillingPoints() {
        MainActivity activity = launch();
        activity.Login("", "");
        ShadowLog.clear();
        activity.AsyncRecharge(order("10654605", "300"));
        activity.AsyncRecharge(order("10654597", "680"));
        activity.AsyncRecharge(order("123", "5"));
        // The SDK sees the billing point's price and name, not the order's: the 300 Monthly Card
        // order arrives as 399, and "g" is replaced by the activity's own product name. Goods
        // "123" has no billing point and logs nothing.
        assertEquals(List.of("unpaid: billing point 88996601, Monthly Card, price 399",
                "unpaid: billing point 88996605, 680 Crystals, price 680"), sdkLog());
    }

    @Test
    public void rechargeFromTheGameThreadPaysEachOrderOnceAndABrokenOrderNone() throws InterruptedException {
        MainActivity activity = launch();
        activity.Login("", "");
        ShadowLog.clear();
        // AsyncRecharge is called from a thread other than the main one. Running the main looper
        // to idle afterwards lets any posted payment work finish before the check.
        Thread game = new Thread(() -> {
            activity.AsyncRecharge(order("10654597", "680"));
            activity.AsyncRecharge(order("10654598", "980"));
            activity.AsyncRecharge("{\"orderId\":\"o-late\"}");
        });
        game.start();
        game.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two lines are expected, one per valid order. The third order lacks goodId and
        // price, so it must reach no payment.
        assertEquals(List.of("unpaid: billing point 88996605, 680 Crystals, price 680",
                "unpaid: billing point 88996606, 980 Crystals, price 980"), sdkLog());
    }

    @Test
    public void onlyAPaidAnswerSendsChargingNotify() {
        MainActivity activity = launch();
        activity.Login("", "");
        activity.AsyncRecharge(order("10654597", "680"));
        // By default the stub answers 1 (unpaid). The toast then carries the order id, and no
        // ChargingNotify is sent.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("cporderid: o-10654597"));
        assertFalse(sentToUnity("ChargingNotify(Successful)"));

        // From here, the next showPayView answers 3, and only that answer is expected to produce
        // ChargingNotify.
        GamiPlaySDKManager.answerNextPaid();
        activity.AsyncRecharge(order("10654597", "680"));
        assertTrue(sentToUnity("ChargingNotify(Successful)"));
    }

    @Test
    public void roleReportReachesTheSdk() {
        launch().SendPlayerExtendData("{\"roleId\":\"r\",\"roleLv\":\"12\",\"roleName\":\"Aria\",\"serverId\":\"3\",\"serverName\":\"S3\"}");
        // The level arrives as the string "12" and reaches the SDK as the int 12.
        assertEquals(List.of("role loaded: server 3 S3, role Aria, level 12"), sdkLog());
    }

    @Test
    public void eventsReachTheirSdkEventAndOthersNone() {
        MainActivity activity = launch();
        // EventBrowseMall logs no parameter, and EventCompleteTutorial logs true whatever the
        // parameter is. EventOther, and the text that is not JSON, must log nothing.
        for (String name : new String[] {"EventBrowseMall", "EventPassLevel", "EventGetAchivement", "EventCompleteTutorial", "EventOther"}) {
            activity.SdkSubmitEvent("{\"eventName\":\"" + name + "\",\"eventParam\":\"7\"}");
        }
        activity.SdkSubmitEvent("not json");
        assertEquals(List.of("event viewed_goods", "event achieved_level 7", "event unlocked_achievement 7",
                "event completed_tutorial true"), sdkLog());
    }

    @Test
    public void facebookLikeAndShareTellWhetherTheAppIsInstalled() {
        MainActivity activity = launch();
        activity.FBLike();
        // The stub answers 13 while com.facebook.katana is missing. Like and share each show their
        // own message for that case.
        assertEquals("用户手机没有安装FaceBook", ShadowToast.getTextOfLatestToast());
        activity.FBShare();
        assertEquals("没有安装FaceBook App", ShadowToast.getTextOfLatestToast());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Once the package is installed, getPackageInfo succeeds, so like answers 14 and share
        // answers 0.
        shadowOf(app.getPackageManager()).installPackage(facebook);
        activity.FBLike();
        assertEquals("用户点赞了", ShadowToast.getTextOfLatestToast());
        activity.FBShare();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceAndPlatformQueries() {
        MainActivity activity = launch();
        // The permission is granted so that GetImei can read the device id at all.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId(null);
        assertNull(activity.GetImei());
        shadowOf(phone).setDeviceId("356938035643809");
        assertEquals("356938035643809", activity.GetImei());
        // The test expects the first non-null id to be kept: once "356938035643809" has been
        // returned, a later device id does not replace it.
        shadowOf(phone).setDeviceId("990000862471854");
        assertEquals("356938035643809", activity.GetImei());

        WifiInfo noMac = ShadowWifiInfo.newInstance();
        shadowOf(noMac).setMacAddress(null);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(noMac);
        // A null MAC address must come back as an empty string, not null.
        assertEquals("", activity.GetMacAddress());

        // The platform data is expected to hold a line "id=<channel id>" with a newline on each
        // side.
        assertTrue(activity.GetPlatformData().contains("\nid=" + activity.GetChannelId() + "\n"));
    }

    @Test
    public void openUrlStartsAViewActivity() {
        MainActivity activity = launch();
        activity.OpenUrl("https://example.com/news");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/news"), started.getData());
    }

    @Test
    public void exitGoesThroughTheQuitViewAndFinishes() {
        MainActivity activity = launch();
        activity.ExitSDK();
        // The stub's quit view logs "quit confirmed" and calls finish, so isFinishing shows that
        // exit went through the SDK's quit view.
        assertEquals(List.of("quit confirmed"), sdkLog());
        assertTrue(activity.isFinishing());
    }
}
