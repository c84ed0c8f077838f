// Stand-in for Aliyun EMAS APM's crash analysis (crash-report service): keeps the keys the app
// sets and drops logs and exceptions instead of uploading them.
package com.aliyun.emas.apm.crash;

import java.util.HashMap;
import java.util.Map;

public final class ApmCrashAnalysis {
    private static final ApmCrashAnalysis INSTANCE = new ApmCrashAnalysis();
    private final Map<String, String> customKeys = new HashMap<>();

    public static ApmCrashAnalysis getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        customKeys.put("userId", userId);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void log(String message) {
    }

    public void recordException(Throwable throwable) {
    }
}
