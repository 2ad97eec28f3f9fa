package com.games.gp.sdks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.games.gp.sdks.ads.models.PushType;
import com.games.gp.sdks.ads.newad.AdmobController;
import com.games.gp.sdks.ads.newad.BidListener;
import com.games.gp.sdks.ads.newad.BiddingItem;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The example host: what Unity does with this SDK, and no more. It builds the player's activity,
 * calls each static method named in -Dcalls (AndroidJavaClass.CallStatic), and with -Dad and
 * -Dunit plays the ad caller's part. Every UnitySendMessage is printed by the player stand-in.
 * The server setting is -Dgp.server (default http://localhost:8080). Run, with the server
 * stand-in up:
 * mvn -q test -Dtest=UnityHost -Dcalls='game.theroad.PVPAPI.getRank|3|Game|OnRank;...' -Dad=video -Dunit=unit-1
 * A call is the class (full, or below com.games.gp.sdks), the method, then its arguments, split by |.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        for (String call : System.getProperty("calls", "").split(";")) {
            if (!call.trim().isEmpty()) {
                callStatic(call.trim());
                play();
            }
        }
        String ad = System.getProperty("ad");
        if (ad != null) {
            showAd(PushType.ParseType(ad), System.getProperty("unit", ""));
        }
    }

    private static void callStatic(String call) throws Exception {
        String[] parts = call.split("\\|", -1);
        int dot = parts[0].lastIndexOf('.');
        String className = parts[0].substring(0, dot);
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            type = Class.forName("com.games.gp.sdks." + className);
        }
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(parts[0].substring(dot + 1)) && method.getParameterCount() == args.length) {
                Class<?>[] params = method.getParameterTypes();
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = params[i] == int.class ? Integer.valueOf(args[i])
                            : params[i] == float.class ? Float.valueOf(args[i])
                            : params[i] == boolean.class ? Boolean.valueOf(args[i]) : args[i];
                }
                System.out.println("CallStatic " + call);
                method.invoke(null, values);
                return;
            }
        }
        throw new NoSuchMethodException(call);
    }

    private static void showAd(PushType type, String unit) throws InterruptedException {
        AdmobController admob = AdmobController.getInstance();
        admob.setListener(new BidListener() {
            public void onInitResult(boolean success) {
                System.out.println("ad init: " + success);
            }

            public void onLoadResult(boolean success, int code, String msg, BiddingItem item) {
                System.out.println("ad load " + item.type + ": " + success + ", " + code + ", " + msg);
            }

            public void onPlayResult(boolean success, String msg, BiddingItem item) {
                System.out.println("ad play " + item.type + ": " + success + ", " + msg);
            }

            public void onDisplay(BiddingItem item) {
                System.out.println("ad display " + item.type);
            }

            public void onClose(BiddingItem item) {
                System.out.println("ad close " + item.type);
            }
        });
        admob.doInitSDK("host-app", "", "");
        play();
        BiddingItem item = new BiddingItem(type, unit);
        admob.loadAd(item);
        play();
        admob.showAd(item);
        play();
    }

    /**
     * Lets the main looper run a little over a second, as a player's taps would come.
     */
    private static void play() throws InterruptedException {
        long end = System.currentTimeMillis() + 1200;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
