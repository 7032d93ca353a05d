/*
 * Only declares a static native method; its body is native code, not Java.
 */
package com.example.ndkdemo2;

public class Snippet {
    public static native int[] GetBlurredBitmap(int[] pixels, int radius, int width, int height);
}
