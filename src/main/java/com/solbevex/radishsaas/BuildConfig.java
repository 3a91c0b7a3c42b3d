package com.solbevex.radishsaas;

/**
 * Build flags (aapt does not generate this class).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
