package com.cyreria.thebasic;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
