// Stand-in for the TopOn ad SDK (com.anythink): the ad content a renderer draws; here a plain title and description.
package com.anythink.nativead.unitgroup.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.anythink.core.api.ATSDK;

public class CustomNativeAd {
    private final Context context;
    private final String title;
    private final String description;

    public CustomNativeAd(Context context, String title, String description) {
        this.context = context;
        this.title = title;
        this.description = description;
    }

    /** Express ads bring their own finished view (getAdMediaView). */
    public boolean isNativeExpress() { return true; }

    public View getAdMediaView(ViewGroup parent, int width) {
        return ATSDK.placeholder(context, title + "\n" + description);
    }
}
