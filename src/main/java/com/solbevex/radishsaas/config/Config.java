/*
 * Holds app-wide settings in public static fields; all but the app key can be reassigned at run
 * time, and BASE_URL reads its system property only once, when the class is loaded.
 */
package com.solbevex.radishsaas.config;

/**
 * App-wide settings and preference keys.
 */
public class Config {

    /** The server; the system property radishsaas.server overrides it. */
    public static String BASE_URL = System.getProperty("radishsaas.server", "http://127.0.0.1:8090/");

    public static final String UMENG_APP_KEY = "radishsaas-android";

    /** Preference key of the trip in progress. */
    public static String USERTRIPID = "USERTRIPID";

    /** Trips are paid for. */
    public static boolean isNeadToPay = true;

    public static boolean isOpenVip = false;
}
