/*
 * Declares native image-filter entry points from the "blur" library, which the static block loads
 * when the class is first used. All take ARGB pixel arrays and return an int array. Two-array
 * methods take an over/under or pixels/src pair.
 */
package com.example.smartblur.effects;

public class Filters {
	static {
        System.loadLibrary("blur");
    }
 /**
  * SingleImageBlend passes the processed array first and the untouched source pixels second.
  */
 public native static int[] applySharpening(int[] pixels,int[] src); 
 public native static int[] applyPencilSketch(int[] pixels,int[] src); 
 public native static int[] applySoftLight(int[] over,int[] under);
 public native static int[] applySmartBlur(int[] pixels,int threshhold,int blurPower);
 public native static int[] applyInvert(int[] src);
 public native static int[] applyBlock(int[] pixels);
 public native static int[] applySaturation(int[] pixels);
 public native static int[] applyLinearLight(int[] over,int[] under);
 public native static int[] applyDivide(int[] over,int[] under);
 public native static int[] applyColor(int[] over,int[] under);
 public native static int[] applyMultiply(int[] over,int[] under);
}
