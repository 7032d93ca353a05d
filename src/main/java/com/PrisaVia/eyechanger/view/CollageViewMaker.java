/*
 * Draws one bitmap through a matrix set in loadImages. The bitmap is centred on its own midpoint,
 * scaled to fit the view times scaleX and scaleY, rotated by angle degrees, then moved to centerX,
 * centerY. Calling clear removes the bitmap, so onDraw draws nothing.
 */
package com.PrisaVia.eyechanger.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CollageViewMaker extends View {
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap image;

    public CollageViewMaker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        image = null;
        invalidate();
    }

    public void loadImages(Context context, Bitmap bitmap, float centerX, float centerY, float scaleX, float scaleY, float angle) {
        image = bitmap;
        // A 200x100 bitmap in a 400x400 view gives min(2, 4) = 2. Before layout the view's size is
        // 0, so fit is 0.
        float fit = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(fit * scaleX, fit * scaleY);
        matrix.postRotate(angle);
        matrix.postTranslate(centerX, centerY);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null) {
            canvas.drawBitmap(image, matrix, paint);
        }
    }
}
