package com.sytato.RealSharinganEyeEditor;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
