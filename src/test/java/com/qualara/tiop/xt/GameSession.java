package com.qualara.tiop.xt;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches MainActivity as Android does, then plays the Unity game's part for one short
 * session and prints every toast, every message to Unity and the stand-ins' log lines. Run by the
 * README's start command, not by a plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSession {

    private int toastsShown = 0;

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        System.out.println("> launch MainActivity");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        System.out.println("started service: " + (service == null ? "none" : service.getComponent().getClassName()));

        System.out.println("> Init(1.0.0)");
        activity.Init("1.0.0");
        System.out.println("> Login()");
        activity.Login("", "");
        printToasts();
        System.out.println("GetUid() = " + activity.GetUid());

        System.out.println("> SendPlayerExtendData");
        activity.SendPlayerExtendData("{\"roleId\":\"r1\",\"roleLv\":\"12\",\"roleName\":\"Aria\",\"serverId\":\"3\",\"serverName\":\"S3 Dawn\"}");

        System.out.println("> AsyncRecharge(Monthly Card)");
        activity.AsyncRecharge("{\"orderId\":\"order-1\",\"goodId\":\"10654605\",\"goodName\":\"Monthly Card\","
                + "\"serverId\":\"3\",\"serverName\":\"S3 Dawn\",\"userId\":\"" + activity.GetUid() + "\","
                + "\"roleId\":\"r1\",\"roleLv\":\"12\",\"roleName\":\"Aria\",\"gameVer\":\"1.0.0\","
                + "\"price\":\"300\",\"extraData\":\"\"}");
        printToasts();
    }

    /** Each step of this session shows one toast at most. */
    private void printToasts() {
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
