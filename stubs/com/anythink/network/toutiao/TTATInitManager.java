// Stand-in for the TopOn ad SDK's Pangle adapter (com.anythink.network.toutiao): settings are ignored.
package com.anythink.network.toutiao;

public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    public static TTATInitManager getInstance() { return INSTANCE; }

    public void setIsOpenDirectDownload(boolean open) {}
}
