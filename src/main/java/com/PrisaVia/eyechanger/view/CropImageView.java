/*
 * Splits the current crop of the base cropper view into a left and a right half bitmap. It writes
 * each half's top-left corner, in crop-rect coordinates, into the caller's two PointF arguments.
 */
package com.PrisaVia.eyechanger.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CropImageView extends com.edmodo.cropper.CropImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap[] getRectBitmap(PointF leftEyeTopLeft, PointF rightEyeTopLeft) {
        RectF rect = getActualCropRect();
        Bitmap cropped = getCroppedImage();
        // Integer halving gives any odd extra column to the right half; for example, width 101
        // yields a 50 px left half and a 51 px right half.
        int half = cropped.getWidth() / 2;
        leftEyeTopLeft.set(rect.left, rect.top);
        rightEyeTopLeft.set(rect.left + half, rect.top);
        return new Bitmap[] {
                Bitmap.createBitmap(cropped, 0, 0, half, cropped.getHeight()),
                Bitmap.createBitmap(cropped, half, 0, cropped.getWidth() - half, cropped.getHeight()),
                null };
    }
}
