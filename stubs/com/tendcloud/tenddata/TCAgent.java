// Stand-in for the TalkingData SDK (TCAgent): a device id made once and kept in the app's shared preferences.
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class TCAgent {
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("tcagent", Context.MODE_PRIVATE);
        String id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("device_id", id).commit();
        }
        return id;
    }
}
