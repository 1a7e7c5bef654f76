// Stand-in for the TopOn ad SDK (com.anythink): init records that it happened, and no ad loads before it; also the stand-in's shared helpers.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import java.util.function.Consumer;

public class ATSDK {
    private static boolean inited;

    public static void setNetworkLogDebug(boolean debug) {}

    public static void integrationChecking(Context context) {}

    public static void setChannel(String channel) {}

    public static void init(Context context, String appId, String appKey) { inited = true; }

    public static boolean isInited() { return inited; }

    public static String getSDKVersionName() { return "stub"; }

    /**
     * Reports a load on the main looper, as the real SDK delivers its callbacks: loaded once init has
     * been called, else failed, as the real SDK loads nothing before init.
     */
    public static void load(Runnable loaded, Consumer<AdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (inited) loaded.run();
            else failed.accept(new AdError("ATSDK.init has not been called"));
        });
    }

    /** The placeholder shown in place of an ad. */
    public static TextView placeholder(Context context, String text) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFF607D8B);
        return v;
    }
}
