// Stand-in for the TopOn ad SDK (com.anythink): the ad container view used in layouts; a plain FrameLayout.
package com.anythink.nativead.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    public RoundFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
