/*
 * Declares two native calls that take width, height, a strength and pixel ints and return ints,
 * backed by effectLib, loaded when the class first initializes.
 */
package Effects;

public class Effects_2 {

    static {
        System.loadLibrary("effectLib");
    }


    public static native int[] applySoftLight(final int width, final int height,
            final int strength, final int[] data);

    public static native int[] applyMultiply(final int width, final int height,
            final int strength, final int[] data);


}
