#include <jni.h>

static int clamp(int value) {
    return value < 0 ? 0 : (value > 255 ? 255 : value);
}

JNIEXPORT jintArray JNICALL
Java_com_example_smartblur_effects_Filters_applySaturation(JNIEnv *env, jclass clazz, jintArray pixels) {
    jsize length = (*env)->GetArrayLength(env, pixels);
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jsize i = 0; i < length; i++) {
        int color = p[i];
        int grey = (((color >> 16) & 0xff) * 299 + ((color >> 8) & 0xff) * 587 + (color & 0xff) * 114 + 500) / 1000;
        p[i] = (color & 0xff000000) | (grey << 16) | (grey << 8) | grey;
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
    return pixels;
}

JNIEXPORT jintArray JNICALL
Java_com_example_smartblur_effects_Filters_applySharpening(JNIEnv *env, jclass clazz, jintArray blurred, jintArray src) {
    jsize length = (*env)->GetArrayLength(env, src);
    jint *b = (*env)->GetIntArrayElements(env, blurred, NULL);
    jint *s = (*env)->GetIntArrayElements(env, src, NULL);
    jintArray result = (*env)->NewIntArray(env, length);
    jint *out = (*env)->GetIntArrayElements(env, result, NULL);
    for (jsize i = 0; i < length; i++) {
        int color = s[i];
        out[i] = color & 0xff000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            int channel = (color >> shift) & 0xff;
            out[i] |= clamp(2 * channel - ((b[i] >> shift) & 0xff)) << shift;
        }
    }
    (*env)->ReleaseIntArrayElements(env, result, out, 0);
    (*env)->ReleaseIntArrayElements(env, src, s, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, blurred, b, JNI_ABORT);
    return result;
}
