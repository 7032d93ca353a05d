#include <jni.h>

JNIEXPORT jintArray JNICALL
Java_com_example_ndkdemo2_Snippet_GetBlurredBitmap(JNIEnv *env, jclass clazz, jintArray pixels, jint radius, jint width, jint height) {
    jint *src = (*env)->GetIntArrayElements(env, pixels, NULL);
    jintArray result = (*env)->NewIntArray(env, width * height);
    jint *out = (*env)->GetIntArrayElements(env, result, NULL);
    for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
            long sum[4] = {0, 0, 0, 0};
            int count = 0;
            for (int dy = -radius; dy <= radius; dy++) {
                int yy = y + dy;
                if (yy < 0 || yy >= height)
                    continue;
                for (int dx = -radius; dx <= radius; dx++) {
                    int xx = x + dx;
                    if (xx < 0 || xx >= width)
                        continue;
                    unsigned int color = (unsigned int) src[yy * width + xx];
                    for (int c = 0; c < 4; c++)
                        sum[c] += (color >> (8 * c)) & 0xff;
                    count++;
                }
            }
            unsigned int color = 0;
            for (int c = 0; c < 4; c++)
                color |= (unsigned int) ((sum[c] + count / 2) / count) << (8 * c);
            out[y * width + x] = (jint) color;
        }
    }
    (*env)->ReleaseIntArrayElements(env, result, out, 0);
    (*env)->ReleaseIntArrayElements(env, pixels, src, JNI_ABORT);
    return result;
}
