#include <jni.h>

JNIEXPORT jintArray JNICALL
Java_Effects_Effects_12_applyMultiply(JNIEnv *env, jclass clazz, jint red, jint green, jint blue, jintArray data) {
    jsize length = (*env)->GetArrayLength(env, data);
    jint *p = (*env)->GetIntArrayElements(env, data, NULL);
    for (jsize i = 0; i < length; i++) {
        int color = p[i];
        int r = ((color >> 16) & 0xff) * red / 255;
        int g = ((color >> 8) & 0xff) * green / 255;
        int b = (color & 0xff) * blue / 255;
        p[i] = (color & 0xff000000) | (r << 16) | (g << 8) | b;
    }
    (*env)->ReleaseIntArrayElements(env, data, p, 0);
    return data;
}
