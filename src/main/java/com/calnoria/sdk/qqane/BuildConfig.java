package com.calnoria.sdk.qqane;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
