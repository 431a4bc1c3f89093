package com.calvotor.crazytaxicityrush;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
