// Small working replacement for the colour picker library (not served by any registry here):
// a dialog with a hue strip; a touch picks the fully saturated colour at that hue, reports it and closes.
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ColorPickerDialog extends Dialog {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        setTitle("Pick a colour");
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        setContentView(new HueStrip(context, hsv[0]), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    private float hueAt(float x, int width) {
        return Math.max(0f, Math.min(359f, 360f * x / width));
    }

    private class HueStrip extends View {
        private final Paint paint = new Paint();
        private final float initialHue;

        HueStrip(Context context, float initialHue) {
            super(context);
            this.initialHue = initialHue;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int x = 0; x < getWidth(); x++) {
                paint.setColor(Color.HSVToColor(new float[] { hueAt(x, getWidth()), 1f, 1f }));
                canvas.drawLine(x, 0, x, getHeight(), paint);
            }
            paint.setColor(Color.WHITE);
            float marker = initialHue * getWidth() / 360f;
            canvas.drawLine(marker, 0, marker, getHeight(), paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Saturation and value stay at 1, and lifting the finger reports the colour. The
                // library's dialog also lets the user set saturation and value, and reports only
                // when its new-colour panel is tapped.
                int color = Color.HSVToColor(new float[] { hueAt(event.getX(), getWidth()), 1f, 1f });
                if (listener != null) {
                    listener.onColorChanged(color);
                }
                dismiss();
            }
            return true;
        }
    }
}
