// Stand-in for the Alibaba feedback SDK (FeedbackAPI): init records the app; the feedback page is a browser intent.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

public class FeedbackAPI {
    private static Application app;

    public static void init(Application application, String appKey, String appSecret) { app = application; }

    public static void openFeedbackActivity() {
        if (app == null) throw new IllegalStateException("FeedbackAPI.init has not been called");
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://feedback.example/"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
