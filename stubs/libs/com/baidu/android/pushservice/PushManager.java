// Stand-in for Baidu Push's PushManager (push service): keeps the default notification builder.
package com.baidu.android.pushservice;

import android.content.Context;

public final class PushManager {
    private static CustomPushNotificationBuilder defaultBuilder;

    private PushManager() {
    }

    public static void setDefaultNotificationBuilder(Context context, CustomPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }
}
