// Stand-in for Aliyun EMAS APM (crash-report service): start() succeeds once preStart() was
// given options; no report leaves the device.
package com.aliyun.emas.apm;

public final class Apm {
    private static ApmOptions options;

    private Apm() {
    }

    public static void preStart(ApmOptions apmOptions) {
        options = apmOptions;
    }

    public static boolean start() {
        return options != null && options.application != null;
    }
}
