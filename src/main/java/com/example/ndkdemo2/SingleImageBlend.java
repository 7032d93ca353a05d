/*
 * Returns a sharpened copy of a bitmap: it reads the pixels into two arrays, runs one through
 * Snippet.GetBlurredBitmap with the given amount, then hands both to native
 * Filters.applySharpening. The result goes into a new ARGB_8888 bitmap.
 */
package com.example.ndkdemo2;

import android.graphics.Bitmap;

import com.example.smartblur.effects.Filters;

public class SingleImageBlend {
    

	  static
	  {
	    System.loadLibrary("NdkDemo2");
	  }
public static Bitmap applyShapening(Bitmap bmp,int amount)
{
	int[] BmpArray=new int[bmp.getWidth()*bmp.getHeight()];
	
	bmp.getPixels(BmpArray, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
	
	// This second read keeps the original pixels intact, because the first array is replaced by
	// the processed result.
	int[] BmpArrayCopy=new int[bmp.getWidth()*bmp.getHeight()];
	
	bmp.getPixels(BmpArrayCopy, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
	
	 BmpArray=Snippet.GetBlurredBitmap(BmpArray, amount, bmp.getWidth(),bmp.getHeight());
	BmpArray=Filters.applySharpening(BmpArray, BmpArrayCopy);
	
	Bitmap toReturn=Bitmap.createBitmap(bmp.getWidth(),bmp.getHeight(),Bitmap.Config.ARGB_8888);
	toReturn.setPixels(BmpArray, 0,bmp.getWidth(), 0, 0,bmp.getWidth(), bmp.getHeight());
	
	return toReturn;
}
 
}
