package com.pelredor.cn;

/**
 * Build settings. API_URL is where ServerApiRepositoryImpl sends every call: the in-memory server
 * stand-in (stubs/server) on this machine.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.pelredor.cn";
    public static final com.pelredor.cn.enumeration.EnvironmentType EnvironmentType =
            com.pelredor.cn.enumeration.EnvironmentType.DEVELOPMENT;
    public static final String API_URL = "http://127.0.0.1:18731/api/";
    public static final String PUBLIC_IP_URL = "http://127.0.0.1:18731/ip?format=json";

    private BuildConfig() {
    }
}
