// Stand-in for the TopOn ad SDK (com.anythink): init only records that it happened; also the stand-in's shared helpers.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class ATSDK {
    private static boolean inited;

    public static void setNetworkLogDebug(boolean debug) {}

    public static void integrationChecking(Context context) {}

    public static void setChannel(String channel) {}

    public static void init(Context context, String appId, String appKey) { inited = true; }

    public static boolean isInited() { return inited; }

    public static String getSDKVersionName() { return "stub"; }

    /** Runs an ad callback on the main looper, as the real SDK delivers them. */
    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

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
