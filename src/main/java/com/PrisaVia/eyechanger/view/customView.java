/*
 * Stacks two cropped eye images in the top and bottom halves of the view and draws an adjustable
 * oval with two eyelid curves over each. Later it composites a chosen iris bitmap into the photo
 * through those shapes. onDraw seeds rectF_EL, rectF_ER and the eight lid endpoint y values from
 * the view size on the first frame that has FragmentEyeMain.bitmap images, then paints ovals,
 * curves and handles. onTouchEvent classifies each ACTION_DOWN with getHit and getHitPoint against
 * the oval in the touched half. Each following ACTION_MOVE goes to handleMotionPoint (lid
 * endpoints), moveBy (whole oval plus lids) or growBy (size), and each keeps the oval or point
 * inside that half. setEye maps the same shapes into FragmentCropSelectEye's crop bitmaps, clips
 * the iris to the lid outline, pastes it into a copy of the source, frames it and installs it on
 * the given ImageViewTouch, so it depends on onDraw having created the ovals first.
 */
package com.PrisaVia.eyechanger.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.PrisaVia.piceditor.fragments.FragmentCropSelectEye;
import com.PrisaVia.piceditor.fragments.FragmentEyeMain;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

/**
 * Left-eye state carries the _EL suffix and lives in the top half; right-eye state carries _ER and
 * lives in the bottom half. Most methods pick a set by comparing the passed RectF with rectF_EL by
 * value.
 */
public class customView extends ImageView {

    /**
     * Rounded copies of the ovals from computeLayout, refreshed after every change to rectF_EL or
     * rectF_ER and used by drawHandles.
     */
    Rect drawRect_EL;
    Rect drawRect_ER;
    /**
     * Lid outlines for the screen, rebuilt from scratch on each drawArc call.
     */
    Path pth_EL;
    Path pth_ER;

    /**
     * Bit flags for getHit's result. GROW_NONE is 1, not 0, so every result except MOVE carries
     * that bit and a miss is tested by equality with GROW_NONE; e.g. a left-edge hit returns 1|2 =
     * 3.
     */
    public static final int GROW_NONE = (1 << 0);
    public static final int GROW_LEFT_EDGE = (1 << 1);
    public static final int GROW_RIGHT_EDGE = (1 << 2);
    public static final int GROW_TOP_EDGE = (1 << 3);
    public static final int GROW_BOTTOM_EDGE = (1 << 4);
    /**
     * Flags from getHitPoint; they reuse the values of the GROW_* edge bits, and in this class
     * they are only read back from motionPoint. MOVE (32) is assigned alone for a grab of the
     * centre square.
     */
    public static final int MOVE_LEFT_POINT = (1 << 1);
    public static final int MOVE_RIGHT_POINT = (1 << 2);
    public static final int MOVE_TOP_EDGE = (1 << 3);
    public static final int MOVE_BOTTOM_EDGE = (1 << 4);
    public static final int MOVE = (1 << 5);
    /**
     * The oval under the current gesture, set on each ACTION_DOWN to the rectF_EL or rectF_ER
     * object itself, so edits through it change that oval.
     */
    public RectF rectF = null;
    /**
     * 1 selects the left eye, 2 the right, -1 both; setEye consults it only when called with
     * DEFAULT_TRANSPARENCY.
     */
    private int selectEyes = -1;
    /**
     * Iris paint alpha (0-255); every setEye call overwrites it with the alpha it used.
     */
    private int defaultTransparency = 180;
    private Bitmap selected_eye;
    public static final int DEFAULT_TRANSPARENCY = -1;
    int transparence = defaultTransparency;
    /**
     * Extra pixels added on every side of each eye's paste rectangle in setEye; e.g. 10 widens a
     * 540-wide patch to 560.
     */
    private float adjustEL = 0;
    private float adjustER = 0;
    /**
     * Touch tolerance and lid-curve bulge, 20dp in pixels.
     */
    final float hysteresis;

    /**
     * Iris bitmaps chosen by setEye; they persist so calls with an explicit transparency reuse
     * them.
     */
    public Bitmap selected_eyeL;
    public Bitmap selected_eyeR;


    public customView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The paint fields are declared below, but Java runs field initializers before this body,
        // so they already exist here; only rectpaint and maskpaint are created in this
        // constructor.
        fillpaint.setColor(Color.RED);
        fillpaint.setStyle(android.graphics.Paint.Style.FILL);

        fillpaint_green.setColor(Color.GREEN);
        fillpaint_green.setStyle(android.graphics.Paint.Style.FILL);

        arcpaint.setColor(Color.RED);
        arcpaint.setStyle(android.graphics.Paint.Style.STROKE);

        ovalpaint.setStyle(android.graphics.Paint.Style.STROKE);
        ovalpaint.setColor(Color.GREEN);

        maskpaint = new android.graphics.Paint();
        maskpaint.setAntiAlias(true);
        maskpaint.setFilterBitmap(true);
        maskpaint.setDither(true);
        maskpaint.setStyle(Paint.Style.FILL_AND_STROKE);
        maskpaint.setColor(Color.BLACK);
        // DST_IN keeps destination pixels only where this paint's drawing is opaque, scaling their
        // alpha by it.
        maskpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        ovalpaint.setStrokeWidth(5);
        arcpaint.setStrokeWidth(5);

        //    border
        rectpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectpaint.setColor(Color.WHITE);
        rectpaint.setStyle(android.graphics.Paint.Style.STROKE);
        rectpaint.setStrokeWidth(5);

        // E.g. on a density-2.0 screen 20dp becomes 40 px.
        hysteresis = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
    }

    Paint fillpaint = new Paint();
    Paint fillpaint_green = new Paint();
    Paint rectpaint;
    Paint ovalpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint arcpaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (FragmentEyeMain.bitmap[0] != null) {
            canvas.drawBitmap(FragmentEyeMain.bitmap[0], new Rect(0, 0, FragmentEyeMain.bitmap[0].getWidth(), FragmentEyeMain.bitmap[0].getHeight()), new Rect(0, 0, getWidth(), getHeight() / 2), null);
            canvas.drawBitmap(FragmentEyeMain.bitmap[1], new Rect(0, 0, FragmentEyeMain.bitmap[1].getWidth(), FragmentEyeMain.bitmap[1].getHeight()), new Rect(0, getHeight() / 2, getWidth(), getHeight()), null);

            // First-frame setup only: each oval is a square of side h/3 centred at (w/2, h/4) or
            // (w/2, 3h/4), with lid endpoints h/9 above and below the centre. E.g. w=1080, h=1200
            // gives rectF_EL (340,100)-(740,500) with lids at y 167 and 433, and rectF_ER
            // (340,700)-(740,1100) with lids at 767 and 1033.
            if (rectF_EL == null) {
                rectF_EL = new RectF(
                        getWidth() / 2 - getHeight() / 6,
                        getHeight() / 4 - getHeight() / 6,
                        getWidth() / 2 + getHeight() / 6,
                        getHeight() / 4 + getHeight() / 6);

                aRCTop_Left_y_EL.y = getHeight() / 4 - getHeight() / 9;
                aRCTop_Right_y_EL.y = getHeight() / 4 - getHeight() / 9;
                aRCBot_Left_y_EL.y = getHeight() / 4 + getHeight() / 9;
                aRCBot_Right_y_EL.y = getHeight() / 4 + getHeight() / 9;

                rectF_ER = new RectF(
                        getWidth() / 2 - getHeight() / 6,
                        getHeight() * 3 / 4 - getHeight() / 6,
                        getWidth() / 2 + getHeight() / 6,
                        getHeight() * 3 / 4 + getHeight() / 6);

                aRCTop_Left_y_ER.y = getHeight() * 3 / 4 - getHeight() / 9;
                aRCTop_Right_y_ER.y = getHeight() * 3 / 4 - getHeight() / 9;
                aRCBot_Left_y_ER.y = getHeight() * 3 / 4 + getHeight() / 9;
                aRCBot_Right_y_ER.y = getHeight() * 3 / 4 + getHeight() / 9;

                // drawHandles reads these, so they must exist before it first runs.
                drawRect_EL = computeLayout(rectF_EL);
                drawRect_ER = computeLayout(rectF_ER);
            }

            canvas.drawOval(rectF_EL, ovalpaint);
            canvas.drawOval(rectF_ER, ovalpaint);

            drawArc(canvas);
            drawHandles(canvas);

            // The white frames of the two halves are drawn last so they sit above everything else.
            canvas.drawRect(new Rect(0, 0, getWidth(), getHeight() / 2), rectpaint);
            canvas.drawRect(new Rect(0, getHeight() / 2, getWidth(), getHeight()), rectpaint);
        }
    }

    boolean movearcR = false;

    /**
     * Only the y of these points is used; each lid endpoint's x comes from the oval's left or
     * right edge.
     */
    PointF aRCTop_Left_y_EL = new PointF();
    PointF aRCTop_Right_y_EL = new PointF();
    PointF aRCBot_Left_y_EL = new PointF();
    PointF aRCBot_Right_y_EL = new PointF();

    PointF aRCTop_Left_y_ER = new PointF();
    PointF aRCTop_Right_y_ER = new PointF();
    PointF aRCBot_Left_y_ER = new PointF();
    PointF aRCBot_Right_y_ER = new PointF();


    /**
     * Each lid is a cubic from the oval's left edge to its right edge. The first control point
     * coincides with the start, and the second sits at mid-width, hysteresis beyond the outer of
     * the two endpoints, so the curve bulges away from the eye centre. E.g. top endpoints at 167
     * and 180 with 20 px hysteresis put that control point at y 147.
     */
    private void drawArc(Canvas canvas) {
        pth_EL = new android.graphics.Path();
        pth_EL.moveTo(rectF_EL.left, aRCTop_Left_y_EL.y);
        // Holds the smaller y here, i.e. the higher endpoint on screen; for the bottom lid it is
        // reassigned the larger y.
        float greater_EL = (aRCTop_Left_y_EL.y < aRCTop_Right_y_EL.y) ? aRCTop_Left_y_EL.y : aRCTop_Right_y_EL.y;
        pth_EL.cubicTo(rectF_EL.left, aRCTop_Left_y_EL.y, rectF_EL.left + (rectF_EL.right - rectF_EL.left) / 2, greater_EL - hysteresis, rectF_EL.right, aRCTop_Right_y_EL.y);
        // moveTo starts the bottom lid as a separate contour, so the two curves are not joined.
        pth_EL.moveTo(rectF_EL.left, aRCBot_Left_y_EL.y);
        greater_EL = (aRCBot_Left_y_EL.y > aRCBot_Right_y_EL.y) ? aRCBot_Left_y_EL.y : aRCBot_Right_y_EL.y;
        pth_EL.cubicTo(rectF_EL.left, aRCBot_Left_y_EL.y, rectF_EL.left + (rectF_EL.right - rectF_EL.left) / 2, greater_EL + hysteresis, rectF_EL.right, aRCBot_Right_y_EL.y);

        pth_ER = new android.graphics.Path();
        pth_ER.moveTo(rectF_ER.left, aRCTop_Left_y_ER.y);
        float greater_ER = (aRCTop_Left_y_ER.y < aRCTop_Right_y_ER.y) ? aRCTop_Left_y_ER.y : aRCTop_Right_y_ER.y;
        pth_ER.cubicTo(rectF_ER.left, aRCTop_Left_y_ER.y, rectF_ER.left + (rectF_ER.right - rectF_ER.left) / 2, greater_ER - hysteresis, rectF_ER.right, aRCTop_Right_y_ER.y);
        pth_ER.moveTo(rectF_ER.left, aRCBot_Left_y_ER.y);
        greater_ER = (aRCBot_Left_y_ER.y > aRCBot_Right_y_ER.y) ? aRCBot_Left_y_ER.y : aRCBot_Right_y_ER.y;
        pth_ER.cubicTo(rectF_ER.left, aRCBot_Left_y_ER.y, rectF_ER.left + (rectF_ER.right - rectF_ER.left) / 2, greater_ER + hysteresis, rectF_ER.right, aRCBot_Right_y_ER.y);

        canvas.drawPath(pth_EL, arcpaint);
        canvas.drawPath(pth_ER, arcpaint);
    }


    /**
     * Works on the rounded rect from computeLayout. An edge bit is set when the touch lies within
     * hysteresis of that edge's line and within the rect grown by hysteresis along it, so a corner
     * can set two bits. E.g. rect (340,100)-(740,500), hysteresis 20, touch (350,300): |340-350| =
     * 10 < 20, giving GROW_LEFT_EDGE and a result of 3.
     */
    public int getHit(float x, float y, RectF rectF) {
        Rect r = computeLayout(rectF);
        int retval = GROW_NONE;
        boolean verticalCheck = (y >= r.top - hysteresis)
                && (y < r.bottom + hysteresis);
        boolean horizCheck = (x >= r.left - hysteresis)
                && (x < r.right + hysteresis);

        if (Math.abs(r.left - x) < hysteresis && verticalCheck) {
            retval |= GROW_LEFT_EDGE;
        }
        if (Math.abs(r.right - x) < hysteresis && verticalCheck) {
            retval |= GROW_RIGHT_EDGE;
        }
        if (Math.abs(r.top - y) < hysteresis && horizCheck) {
            retval |= GROW_TOP_EDGE;
        }
        if (Math.abs(r.bottom - y) < hysteresis && horizCheck) {
            retval |= GROW_BOTTOM_EDGE;
        }
        // Only when no edge matched does an 80x80 px square around the centre count as a move
        // grab; other touches inside the oval return GROW_NONE.
        int xMiddle = r.left + (r.right - r.left) / 2;
        int yMiddle = r.top + (r.bottom - r.top) / 2;
        Rect RectInside = new Rect(xMiddle - 40, yMiddle - 40, xMiddle + 40, yMiddle + 40);

        if (retval == GROW_NONE && RectInside.contains((int) x, (int) y)) {
            retval = MOVE;
        }
        return retval;
    }

    /**
     * Returns GROW_NONE unless the touch is within hysteresis of a lid endpoint, choosing the
     * endpoint set by value equality with rectF_EL. A hit adds one vertical bit and a side bit. On
     * an oval narrower than twice hysteresis, both side tests can pass.
     */
    private int getHitPoint(int edge, RectF rectF, float x, float y) {

        PointF aRCTop_Left_y;
        PointF aRCTop_Right_y;
        PointF aRCBot_Left_y;
        PointF aRCBot_Right_y;

        if (rectF.equals(rectF_EL)) {
            aRCTop_Left_y = aRCTop_Left_y_EL;
            aRCTop_Right_y = aRCTop_Right_y_EL;
            aRCBot_Left_y = aRCBot_Left_y_EL;
            aRCBot_Right_y = aRCBot_Right_y_EL;
        } else {
            aRCTop_Left_y = aRCTop_Left_y_ER;
            aRCTop_Right_y = aRCTop_Right_y_ER;
            aRCBot_Left_y = aRCBot_Left_y_ER;
            aRCBot_Right_y = aRCBot_Right_y_ER;
        }

        Rect r = computeLayout(rectF);
        int retVal = GROW_NONE;
        // A centre grab never also grabs a lid endpoint.
        if (edge != MOVE) {
            if ((r.right - x) < hysteresis && (r.right - x) > -hysteresis) {
                // top right
                if ((aRCTop_Right_y.y - y) < hysteresis && (aRCTop_Right_y.y - y) > -hysteresis) {
                    // An endpoint lying beyond the oval's top (or, in the bottom cases, its
                    // bottom) snaps back to that edge as soon as it is touched.
                    if (aRCTop_Right_y.y < (r.top)) {
                        aRCTop_Right_y.y = r.top;
                    }
                    retVal |= MOVE_TOP_EDGE;
                    retVal |= MOVE_RIGHT_POINT;
                }
                // bottom right
                else if ((aRCBot_Right_y.y - y) < hysteresis && (aRCBot_Right_y.y - y) > -hysteresis) {
                    if (aRCBot_Right_y.y > (r.bottom)) {
                        aRCBot_Right_y.y = r.bottom;
                    }
                    retVal |= MOVE_BOTTOM_EDGE;
                    retVal |= MOVE_RIGHT_POINT;
                }
            }
            if (((r.left) - x) < hysteresis && ((r.left) - x) > -hysteresis) {
                // top left
                if ((aRCTop_Left_y.y - y) < hysteresis && (aRCTop_Left_y.y - y) > -hysteresis) {
                    if (aRCTop_Left_y.y < (r.top)) {
                        aRCTop_Left_y.y = r.top;
                    }
                    retVal |= MOVE_TOP_EDGE;
                    retVal |= MOVE_LEFT_POINT;
                }
                // bottom left
                else if ((aRCBot_Left_y.y - y) < hysteresis && (aRCBot_Left_y.y - y) > -hysteresis) {
                    if (aRCBot_Left_y.y > (r.bottom)) {
                        aRCBot_Left_y.y = r.bottom;
                    }
                    retVal |= MOVE_BOTTOM_EDGE;
                    retVal |= MOVE_LEFT_POINT;
                }
            }
        }
        return retVal;
    }

    private int motionEdge;
    private int motionPoint;
    private float lastX;
    private float lastY;

    /**
     * Never altered in this class, so computeLayout amounts to rounding each side to the nearest
     * pixel, and the ratios in handleMotion stay close to 1.
     */
    private Matrix matrix = new Matrix();
    /**
     * View-coordinate ovals, null until the first onDraw with images; setEye reads them too.
     */
    public RectF rectF_EL = null;
    public RectF rectF_ER = null;

    /**
     * Maps a copy so the caller's RectF is left as it was.
     */
    private Rect computeLayout(RectF rectF) {
        RectF r = new RectF(rectF.left, rectF.top, rectF.right, rectF.bottom);
        matrix.mapRect(r);

        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    /**
     * Green dots mark the right edge's midpoint and the centre; red dots mark the four lid
     * endpoints at the oval's left and right edges.
     */
    private void drawHandles(Canvas canvas) {
        int xMiddle_EL = drawRect_EL.left + (drawRect_EL.right - drawRect_EL.left) / 2;
        int yMiddle_EL = drawRect_EL.top + (drawRect_EL.bottom - drawRect_EL.top) / 2;

        int xMiddle_ER = drawRect_ER.left + (drawRect_ER.right - drawRect_ER.left) / 2;
        int yMiddle_ER = drawRect_ER.top + (drawRect_ER.bottom - drawRect_ER.top) / 2;

        canvas.drawCircle(drawRect_EL.right, yMiddle_EL, 10, fillpaint_green);
        canvas.drawCircle(xMiddle_EL, yMiddle_EL, 15, fillpaint_green);

        canvas.drawCircle(drawRect_EL.left, aRCTop_Left_y_EL.y, 10, fillpaint);
        canvas.drawCircle(drawRect_EL.right, aRCTop_Right_y_EL.y, 10, fillpaint);
        canvas.drawCircle(drawRect_EL.left, aRCBot_Left_y_EL.y, 10, fillpaint);
        canvas.drawCircle(drawRect_EL.right, aRCBot_Right_y_EL.y, 10, fillpaint);

        canvas.drawCircle(drawRect_ER.right, yMiddle_ER, 10, fillpaint_green);
        canvas.drawCircle(xMiddle_ER, yMiddle_ER, 15, fillpaint_green);

        canvas.drawCircle(drawRect_ER.left, aRCTop_Left_y_ER.y, 10, fillpaint);
        canvas.drawCircle(drawRect_ER.right, aRCTop_Right_y_ER.y, 10, fillpaint);
        canvas.drawCircle(drawRect_ER.left, aRCBot_Left_y_ER.y, 10, fillpaint);
        canvas.drawCircle(drawRect_ER.right, aRCBot_Right_y_ER.y, 10, fillpaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                gethitchild(event.getX(), event.getY());
                // Touches below the middle, or above the view, go to the right-eye oval; the rest
                // go to the left. E.g. h=1200 and y=650 selects rectF_ER.
                if (event.getY() > getHeight() / 2 || event.getY() < 0) {
                    rectF = rectF_ER;
                } else {
                    rectF = rectF_EL;
                }
                int edge = getHit(event.getX(), event.getY(), rectF);
                int point = getHitPoint(edge, rectF, event.getX(), event.getY());

                // On a miss the earlier motion values stay. After an ACTION_UP they are GROW_NONE,
                // so a drag then reaches growBy with zero deltas, which only re-applies its
                // clamps.
                if (edge != GROW_NONE) {
                    motionEdge = edge;
                    motionPoint = point;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;

            case MotionEvent.ACTION_UP:
                motionEdge = GROW_NONE;
                motionPoint = GROW_NONE;
                movearcR = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // A lid endpoint grab takes precedence over an edge or centre grab found on the
                // same ACTION_DOWN, and only the vertical delta moves an endpoint.
                if (motionPoint != GROW_NONE) {
                    handleMotionPoint(motionPoint, rectF, event.getY() - lastY);
                } else {
                    handleMotion(motionEdge, rectF, event.getX() - lastX, event.getY() - lastY);
                }
                // Deltas are per event, so the last position advances after each move.
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return true;
    }

    private int gethitchild(float x, float y) {
        return motionEdge;
    }

    /**
     * Shifts the grabbed endpoints by dy and clamps them to the oval's half: [0, h/2] for the left
     * eye, [h/2, h] for the right. E.g. h=1200, a left-eye top-right endpoint at 20 dragged by -50
     * ends at 0, not -30. Clamping to the oval itself happens only in getHitPoint on the next
     * touch.
     */
    private void handleMotionPoint(int edge, RectF rectF, float dy) {
        float max = getHeight();
        float min = 0;
        PointF aRCTop_Left_y;
        PointF aRCTop_Right_y;
        PointF aRCBot_Left_y;
        PointF aRCBot_Right_y;

        if (rectF.equals(rectF_EL)) {
            aRCTop_Left_y = aRCTop_Left_y_EL;
            aRCTop_Right_y = aRCTop_Right_y_EL;
            aRCBot_Left_y = aRCBot_Left_y_EL;
            aRCBot_Right_y = aRCBot_Right_y_EL;
            max = getHeight() / 2;
        } else {
            aRCTop_Left_y = aRCTop_Left_y_ER;
            aRCTop_Right_y = aRCTop_Right_y_ER;
            aRCBot_Left_y = aRCBot_Left_y_ER;
            aRCBot_Right_y = aRCBot_Right_y_ER;
            min = getHeight() / 2;
        }

        // Without MOVE_BOTTOM_EDGE the top lid endpoints move; the side bits choose which of the
        // pair.
        if ((edge & MOVE_BOTTOM_EDGE) == 0) {
            if ((edge & MOVE_RIGHT_POINT) != 0) {
                aRCTop_Right_y.y += dy;
                if (aRCTop_Right_y.y < min) {
                    aRCTop_Right_y.y = min;
                }
                if (aRCTop_Right_y.y > max) {
                    aRCTop_Right_y.y = max;
                }
            }
            if ((edge & MOVE_LEFT_POINT) != 0) {
                aRCTop_Left_y.y += dy;
                if (aRCTop_Left_y.y < min) {
                    aRCTop_Left_y.y = min;
                }
                if (aRCTop_Left_y.y > max) {
                    aRCTop_Left_y.y = max;
                }
            }
        } else {
            if ((edge & MOVE_RIGHT_POINT) != 0) {

                aRCBot_Right_y.y += dy;
                if (aRCBot_Right_y.y < min) {
                    aRCBot_Right_y.y = min;
                }
                if (aRCBot_Right_y.y > max) {
                    aRCBot_Right_y.y = max;
                }
            }
            if ((edge & MOVE_LEFT_POINT) != 0) {
                aRCBot_Left_y.y += dy;
                if (aRCBot_Left_y.y < min) {
                    aRCBot_Left_y.y = min;
                }
                if (aRCBot_Left_y.y > max) {
                    aRCBot_Left_y.y = max;
                }
            }
        }
        invalidate();
    }

    /**
     * Converts view deltas to oval units using the ratio of the float size to its rounded form. A
     * centre grab moves the oval. Any other grab goes to growBy with the vertical delta set to
     * zero, and the horizontal delta is kept only when the grab included the right edge, so
     * dragging right enlarges the oval and dragging left shrinks it.
     */
    private void handleMotion(int edge, RectF rectF, float dx, float dy) {
        Rect r = computeLayout(rectF);
        if (edge == MOVE) {
            moveBy(rectF, rectF.equals(rectF_EL) ? drawRect_EL : drawRect_ER, dx * (rectF.width() / r.width()), dy * (rectF.height() / r.height()));
        } else {
            if ((edge & GROW_RIGHT_EDGE) == 0) {
                dx = 0;
            }
            dx *= rectF.width() / r.width();

            dy = 0;
            dy *= (rectF.height() / r.height());

            // The sign flip for GROW_LEFT_EDGE only matters when both side bits are set, since a
            // left-only grab already has dx zero.
            growBy(edge, rectF, rectF.equals(rectF_EL) ? drawRect_EL : drawRect_ER, (edge & GROW_LEFT_EDGE) != 0 ? -dx : dx, (edge & GROW_TOP_EDGE) == 0 ? dy : -dy);
        }
    }

    /**
     * Grows the oval by dx on all four sides, so a square stays square: a 400x400 oval with dx=10
     * becomes 420x420 around the same centre. It then enforces a 25 px minimum per side, keeps the
     * oval inside the view horizontally and inside its half vertically, and caps the width at h/2.
     * Lid endpoints are not moved here.
     */
    private void growBy(int edge, RectF rectF, Rect drawRect, float dx, float dy) {
        float tempy_min = 0;
        float tempy_max = getHeight();

        if (rectF.equals(rectF_EL)) {
            tempy_max = getHeight() / 2;
        } else {
            tempy_min = getHeight() / 2;
        }

        Log.d("dx", "" + dx);
        Log.d("dy", "" + dy);

        RectF r = new RectF(rectF);
        // With the values handleMotion passes, dy is zero, so this branch leaves r unchanged.
        if (dx == 0) {
            if ((edge & GROW_TOP_EDGE) == GROW_TOP_EDGE) {
                r.top += -dy;
            } else {
                r.bottom += dy;
            }
        }
        // Limits growth so the width after insetting by 2*dx stays within the view width; e.g.
        // width 1000, view 1080, dx 60 becomes dx 40.
        if (dx > 0 && r.width() + (2 * dx) > getWidth()) {
            dx = (getWidth() - r.width()) / 2;
        }
        if (dy > 0 && r.height() + (2 * dy) > getHeight()) {
            dy = (getHeight() - r.height()) / 2;
        }

        r.inset(-dx, -dx);
        float widthCap = 25;
        // Widening by half the shortfall on each side keeps the centre fixed.
        if (r.width() < widthCap) {
            r.inset(-(widthCap - r.width()) / 2, 0);
        }
        float heightCap = 25;
        if (r.height() < heightCap) {
            r.inset(0, -(heightCap - r.height()) / 2);
        }

        // An oval past a side is slid back in whole rather than shrunk.
        if (r.left < getLeft()) {
            r.offset(getLeft() - r.left, 0);
        } else if (r.right > getRight()) {
            r.offset(-(r.right - getRight()), 0);
        }

        // E.g. a left-eye oval with bottom 640 at h=1200 moves up by 40.
        if (r.top < tempy_min) {
            r.offset(0, (tempy_min - r.top));
        } else if (r.bottom > tempy_max) {
            r.offset(0, -(r.bottom - tempy_max));
        }

        // When the width exceeds h/2, both width and height are set to h/2 from the current left
        // and top, so the result is square.
        if (r.width() > getHeight() / 2) {     //       Maximum size
            r.right = r.left + getHeight() / 2;
            r.bottom = r.top + getHeight() / 2;
        }

        // Copies into the existing object so rectF_EL or rectF_ER keeps its identity for later
        // equals checks and touches.
        rectF.set(r);

        if (rectF.equals(rectF_EL)) {
            drawRect_EL = computeLayout(rectF);
        } else {
            drawRect_ER = computeLayout(rectF);
        }
        invalidate();
    }

    /**
     * Offsets the oval by (dx, dy), then slides it back inside the view horizontally and inside
     * its half vertically. The lid endpoints follow by dy only when the unclamped move stayed
     * inside the half. E.g. a left-eye oval with top 50 moved by dy=-80 would reach -30, so it
     * ends at top 0 while the endpoints stay put.
     */
    void moveBy(RectF rectF, Rect drawRect, float dx, float dy) {
        float tempy_min = 0;
        float tempy_max = getHeight();
        PointF aRCTop_Left_y;
        PointF aRCTop_Right_y;
        PointF aRCBot_Left_y;
        PointF aRCBot_Right_y;

        if (rectF.equals(rectF_EL)) {
            aRCTop_Left_y = aRCTop_Left_y_EL;
            aRCTop_Right_y = aRCTop_Right_y_EL;
            aRCBot_Left_y = aRCBot_Left_y_EL;
            aRCBot_Right_y = aRCBot_Right_y_EL;
            tempy_max = getHeight() / 2;
        } else {
            aRCTop_Left_y = aRCTop_Left_y_ER;
            aRCTop_Right_y = aRCTop_Right_y_ER;
            aRCBot_Left_y = aRCBot_Left_y_ER;
            aRCBot_Right_y = aRCBot_Right_y_ER;
            tempy_min = getHeight() / 2;
        }

        Rect invalRect = new Rect(drawRect);

        rectF.offset(dx, dy);

        float topDelta;
        topDelta = Math.max(0, tempy_min - rectF.top);
        float bottomDelta;
        bottomDelta = Math.min(0, tempy_max - rectF.bottom);

        if ((topDelta == 0) && (bottomDelta == 0)) {
            aRCTop_Left_y.y += dy;
            aRCTop_Right_y.y += dy;
            aRCBot_Left_y.y += dy;
            aRCBot_Right_y.y += dy;
        }

        // Each delta is zero when that side is already inside, so the two offset calls only ever
        // push inward.
        float leftDelta = Math.max(0, getLeft() - rectF.left);

        topDelta = Math.max(0, tempy_min - rectF.top);
        rectF.offset(leftDelta, topDelta);

        float rightDelta = Math.min(0, getRight() - rectF.right);

        bottomDelta = Math.min(0, tempy_max - rectF.bottom);
        rectF.offset(rightDelta, bottomDelta);

        Rect drawRect1 = null;

        // rectF is rectF_EL or rectF_ER itself, so equals selects the same oval as at the start.
        if (rectF.equals(rectF_EL)) {
            drawRect_EL = computeLayout(rectF);
            drawRect1 = drawRect_EL;
        } else {
            drawRect_ER = computeLayout(rectF);
            drawRect1 = drawRect_ER;
        }
        invalRect.union(drawRect1);
        invalRect.inset(-10, -10);

        invalidate();
    }

    protected float getCenterX(RectF rectF) {
        return rectF.centerX();
    }

    protected float getCenterY(RectF rectF) {
        return rectF.centerY();
    }

    /**
     * Half the width; the oval's height is not considered.
     */
    protected float getRadious(RectF rectF) {
        return (((rectF.right) - (rectF.left)) / 2);
    }

    /**
     * 1, 2 or -1 as read by setEye.
     */
    public void setEyess(int pos) {
        this.selectEyes = pos;
    }

    public int getEyess() {
        return this.selectEyes;
    }

    /**
     * Source-bitmap pixels by which setEye enlarges the left eye's paste rectangle on each side.
     */
    public void setSizeLeft(float size) {
        adjustEL = size;
    }

    public void setSizeRight(float size) {
        adjustER = size;
    }
    private Paint maskpaint;
    public Bitmap Original_bmp1;

    /**
     * Renders both eyes and returns a bitmap the size of temp_source holding only the pasted eye
     * patches on a transparent background. The framed composite is kept in Original_bmp1 and
     * installed in showImageview's drawable, which must be a FastBitmapDrawable. Needs rectF_EL,
     * rectF_ER, FragmentCropSelectEye's bitmaps and offsets, and non-null selected eye bitmaps.
     */
    public Bitmap setEye(ImageViewTouch showImageview, Bitmap temp_source, Bitmap mImageIdsL, Bitmap mImageIdsR, int Transparency, int border, String color, boolean compare, int alpha) {


        // Passing DEFAULT_TRANSPARENCY reuses the stored alpha and is the only way to change the
        // eye images; any other value keeps the previous eyes. Both new bitmaps must be non-null
        // for either to be taken.
        if (Transparency == DEFAULT_TRANSPARENCY) {
            Transparency = defaultTransparency;
            if (mImageIdsL != null && mImageIdsR != null) {
                if (selectEyes == 1 || selectEyes == -1) {
                    selected_eyeL = mImageIdsL;
                }
                if (selectEyes == 2 || selectEyes == -1) {
                    selected_eyeR = mImageIdsR;
                }
            }
        }

        Bitmap eyeL = selected_eyeL;
        Bitmap eyeR = selected_eyeR;
        this.defaultTransparency = Transparency;

        Paint eye_Paint = new Paint();
        eye_Paint.setAntiAlias(true);
        eye_Paint.setFilterBitmap(true);
        eye_Paint.setDither(true);
        eye_Paint.setAlpha(Transparency);

        // The crop bitmap serves only for its size: top-half view coordinates are scaled by
        // bitmapWidth/viewWidth and bitmapHeight/(viewHeight/2). E.g. a 1080x1200 view and a
        // 540x300 crop give 0.5 both ways, so rectF_EL (340,100)-(740,500) becomes radius 100
        // centred at (270,150).
        Bitmap canvasBtmap_EL = FragmentCropSelectEye.bitmap[0].copy(Bitmap.Config.ARGB_8888, true);
        RectF rect_EL = new RectF(0, 0, getWidth(), getHeight() / 2);
        Bitmap eye_EL = eyeL.copy(Bitmap.Config.ARGB_8888, true);
        float CircleRadious_EL = getRadious(rectF_EL) * canvasBtmap_EL.getWidth() / getWidth();
        float centerx_EL = getCenterX(rectF_EL) * canvasBtmap_EL.getWidth() / getWidth();
        float centery_EL = getCenterY(rectF_EL) * canvasBtmap_EL.getHeight() / rect_EL.height();
        float left_EL = rectF_EL.left * canvasBtmap_EL.getWidth() / getWidth();
        float right_EL = rectF_EL.right * canvasBtmap_EL.getWidth() / getWidth();

        Bitmap bitmap_EL = null;
        // A zero-width oval produces no patch, and that eye is then skipped when pasting.
        if (CircleRadious_EL != 0) {
            bitmap_EL = Bitmap.createBitmap(canvasBtmap_EL.getWidth(), canvasBtmap_EL.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas2_EL = new Canvas(bitmap_EL);

            float aRCTop_Left_y1_EL = aRCTop_Left_y_EL.y * canvasBtmap_EL.getHeight() / rect_EL.height();
            float aRCTop_Right_y1_EL = aRCTop_Right_y_EL.y * canvasBtmap_EL.getHeight() / rect_EL.height();
            float aRCBot_Left_y1_EL = aRCBot_Left_y_EL.y * canvasBtmap_EL.getHeight() / rect_EL.height();
            float aRCBot_Right_y1_EL = aRCBot_Right_y_EL.y * canvasBtmap_EL.getHeight() / rect_EL.height();
            float hpts_EL = hysteresis * canvasBtmap_EL.getHeight() / rect_EL.height();

            // The outline runs along the top lid from left to right, down the right side, and
            // along the bottom lid back to the left; filling closes it, so the clip is the region
            // between the lids.
            android.graphics.Path pth1_EL = new android.graphics.Path();

            pth1_EL.moveTo(left_EL, aRCTop_Left_y1_EL);
            float greater_EL = (aRCTop_Left_y1_EL < aRCTop_Right_y1_EL) ? aRCTop_Left_y1_EL : aRCTop_Right_y1_EL;
            pth1_EL.cubicTo(left_EL, aRCTop_Left_y1_EL, left_EL + (right_EL - left_EL) / 2, greater_EL - hpts_EL, right_EL, aRCTop_Right_y1_EL);
            pth1_EL.lineTo(right_EL, aRCBot_Right_y1_EL);
            greater_EL = (aRCBot_Left_y1_EL > aRCBot_Right_y1_EL) ? aRCBot_Left_y1_EL : aRCBot_Right_y1_EL;
            pth1_EL.cubicTo(right_EL, aRCBot_Right_y1_EL, left_EL + (right_EL - left_EL) / 2, greater_EL + hpts_EL, left_EL, aRCBot_Left_y1_EL);
            pth1_EL.moveTo(left_EL, aRCTop_Left_y1_EL);
            pth1_EL.moveTo(right_EL, aRCTop_Right_y1_EL);
            pth1_EL.lineTo(right_EL, aRCBot_Right_y1_EL);
            pth1_EL.moveTo(left_EL, aRCTop_Left_y1_EL);
            pth1_EL.lineTo(left_EL, aRCBot_Left_y1_EL);
            canvas2_EL.clipPath(pth1_EL);

            // The iris is stretched over the square enclosing a circle of that radius and shows
            // only inside the clip.
            canvas2_EL.drawBitmap(eye_EL, null, new RectF(centerx_EL - CircleRadious_EL, centery_EL - CircleRadious_EL, centerx_EL - CircleRadious_EL + 2 * CircleRadious_EL, centery_EL - CircleRadious_EL + 2 * CircleRadious_EL), eye_Paint);

        }

        // Same mapping for the bottom half, with h/2 subtracted from every y first; e.g. h=1200
        // turns rectF_ER's centre y of 900 into 300 before scaling.
        Bitmap canvasBtmap_ER = FragmentCropSelectEye.bitmap[1].copy(Bitmap.Config.ARGB_8888, true);
        RectF rect_ER = new RectF(0, getHeight() / 2, getWidth(), getHeight());
        Bitmap eye_ER = eyeR.copy(Bitmap.Config.ARGB_8888, true);
        float CircleRadious_ER = getRadious(rectF_ER) * canvasBtmap_ER.getWidth() / getWidth();
        float centerx_ER = getCenterX(rectF_ER) * canvasBtmap_ER.getWidth() / getWidth();
        float centery_ER = (getCenterY(rectF_ER) - getHeight() / 2) * canvasBtmap_ER.getHeight() / rect_ER.height();
        float left_ER = rectF_ER.left * canvasBtmap_ER.getWidth() / getWidth();
        float right_ER = rectF_ER.right * canvasBtmap_ER.getWidth() / getWidth();
        float top_ER = (rectF_ER.top - getHeight() / 2) * canvasBtmap_ER.getHeight() / rect_ER.height();
        float bottom_ER = (rectF_ER.bottom - getHeight() / 2) * canvasBtmap_ER.getHeight() / rect_ER.height();

        Bitmap bitmap_ER = null;
        if (CircleRadious_ER != 0) {
            bitmap_ER = Bitmap.createBitmap(canvasBtmap_ER.getWidth(), canvasBtmap_ER.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas2_ER = new Canvas(bitmap_ER);

            float aRCTop_Left_y1_ER = (aRCTop_Left_y_ER.y - getHeight() / 2) * canvasBtmap_ER.getHeight() / rect_ER.height();
            float aRCTop_Right_y1_ER = (aRCTop_Right_y_ER.y - getHeight() / 2) * canvasBtmap_ER.getHeight() / rect_ER.height();
            float aRCBot_Left_y1_ER = (aRCBot_Left_y_ER.y - getHeight() / 2) * canvasBtmap_ER.getHeight() / rect_ER.height();
            float aRCBot_Right_y1_ER = (aRCBot_Right_y_ER.y - getHeight() / 2) * canvasBtmap_ER.getHeight() / rect_ER.height();
            float hpts_ER = hysteresis * canvasBtmap_ER.getHeight() / rect_ER.height();

            android.graphics.Path pth1_ER = new android.graphics.Path();

            pth1_ER.moveTo(left_ER, aRCTop_Left_y1_ER);
            float greater_ER = (aRCTop_Left_y1_ER < aRCTop_Right_y1_ER) ? aRCTop_Left_y1_ER : aRCTop_Right_y1_ER;
            pth1_ER.cubicTo(left_ER, aRCTop_Left_y1_ER, left_ER + (right_ER - left_ER) / 2, greater_ER - hpts_ER, right_ER, aRCTop_Right_y1_ER);
            pth1_ER.lineTo(right_ER, aRCBot_Right_y1_ER);
            greater_ER = (aRCBot_Left_y1_ER > aRCBot_Right_y1_ER) ? aRCBot_Left_y1_ER : aRCBot_Right_y1_ER;
            pth1_ER.cubicTo(right_ER, aRCBot_Right_y1_ER, left_ER + (right_ER - left_ER) / 2, greater_ER + hpts_ER, left_ER, aRCBot_Left_y1_ER);
            pth1_ER.moveTo(left_ER, aRCTop_Left_y1_ER);
            pth1_ER.moveTo(right_ER, aRCTop_Right_y1_ER);
            pth1_ER.lineTo(right_ER, aRCBot_Right_y1_ER);
            pth1_ER.moveTo(left_ER, aRCTop_Left_y1_ER);
            pth1_ER.lineTo(left_ER, aRCBot_Left_y1_ER);
            canvas2_ER.clipPath(pth1_ER);

            canvas2_ER.drawOval(new RectF(left_ER, top_ER, right_ER, bottom_ER), maskpaint);
            canvas2_ER.drawBitmap(eye_ER, null, new RectF(centerx_ER - CircleRadious_ER, centery_ER - CircleRadious_ER, centerx_ER - CircleRadious_ER + 2 * CircleRadious_ER, centery_ER - CircleRadious_ER + 2 * CircleRadious_ER), eye_Paint);

        }


        // Original_bmp receives the patches unless compare is true; eye_cover_bmp always gets them
        // on a transparent background.
        Bitmap Original_bmp = temp_source.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap eye_cover_bmp = Bitmap.createBitmap(Original_bmp.getWidth(), Original_bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas org_canvas = new Canvas(Original_bmp);
        Canvas cover_canvas = new Canvas(eye_cover_bmp);

        if (bitmap_EL != null && compare == false) {
            // Each patch is placed at the eye's offset inside the crop, grown by adjustEL on each
            // side. E.g. eye top-left (400,300), crop top-left (100,50), a 540x300 patch and
            // adjustEL 10 give (290,240)-(840,550). eye_Paint already dimmed the iris inside the
            // patch, so drawing with it again multiplies the alpha: 180 yields about 127.
            org_canvas.drawBitmap(bitmap_EL, null, new RectF(FragmentCropSelectEye.leftEyeTopLeft.x - FragmentCropSelectEye.cropTopLeft.x - adjustEL, FragmentCropSelectEye.leftEyeTopLeft.y - FragmentCropSelectEye.cropTopLeft.y - adjustEL, FragmentCropSelectEye.leftEyeTopLeft.x - FragmentCropSelectEye.cropTopLeft.x + bitmap_EL.getWidth() + adjustEL, FragmentCropSelectEye.leftEyeTopLeft.y - FragmentCropSelectEye.cropTopLeft.y + bitmap_EL.getHeight() + adjustEL), eye_Paint);
        }
        if (bitmap_ER != null && compare == false) {
            org_canvas.drawBitmap(bitmap_ER, null, new RectF(FragmentCropSelectEye.rightEyeTopLeft.x - FragmentCropSelectEye.cropTopLeft.x - adjustER, FragmentCropSelectEye.rightEyeTopLeft.y - FragmentCropSelectEye.cropTopLeft.y - adjustER, FragmentCropSelectEye.rightEyeTopLeft.x - FragmentCropSelectEye.cropTopLeft.x + bitmap_ER.getWidth() + adjustER, FragmentCropSelectEye.rightEyeTopLeft.y - FragmentCropSelectEye.cropTopLeft.y + bitmap_ER.getHeight() + adjustER), eye_Paint);
        }
        if (bitmap_EL != null) {
            cover_canvas.drawBitmap(bitmap_EL, null, new RectF(FragmentCropSelectEye.leftEyeTopLeft.x - FragmentCropSelectEye.cropTopLeft.x - adjustEL, FragmentCropSelectEye.leftEyeTopLeft.y - FragmentCropSelectEye.cropTopLeft.y - adjustEL, FragmentCropSelectEye.leftEyeTopLeft.x - FragmentCropSelectEye.cropTopLeft.x + bitmap_EL.getWidth() + adjustEL, FragmentCropSelectEye.leftEyeTopLeft.y - FragmentCropSelectEye.cropTopLeft.y + bitmap_EL.getHeight() + adjustEL), eye_Paint);
        }
        if (bitmap_ER != null) {
            cover_canvas.drawBitmap(bitmap_ER, null, new RectF(FragmentCropSelectEye.rightEyeTopLeft.x - FragmentCropSelectEye.cropTopLeft.x - adjustER, FragmentCropSelectEye.rightEyeTopLeft.y - FragmentCropSelectEye.cropTopLeft.y - adjustER, FragmentCropSelectEye.rightEyeTopLeft.x - FragmentCropSelectEye.cropTopLeft.x + bitmap_ER.getWidth() + adjustER, FragmentCropSelectEye.rightEyeTopLeft.y - FragmentCropSelectEye.cropTopLeft.y + bitmap_ER.getHeight() + adjustER), eye_Paint);

        }


        // Fills with the given colour at the given alpha, then draws the composite inset by border
        // on every side, leaving a frame; e.g. 800x600 with border 20 is scaled into
        // (20,20)-(780,580). Color.parseColor throws IllegalArgumentException for a string it
        // cannot parse.
        Original_bmp1 = Bitmap.createBitmap(Original_bmp.getWidth(), Original_bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas org_canvas1 = new Canvas(Original_bmp1);

        Paint p_sub = new android.graphics.Paint();
        p_sub.setColor(Color.parseColor(color));
        p_sub.setAlpha(alpha);
        org_canvas1.drawRect(new Rect(0, 0, Original_bmp.getWidth(), Original_bmp.getHeight()), p_sub);

        org_canvas1.drawBitmap(Original_bmp, new Rect(0, 0, Original_bmp.getWidth(), Original_bmp.getHeight()), new Rect(border, border, Original_bmp.getWidth() - (border), Original_bmp.getHeight() - (border)), null);

        ((FastBitmapDrawable) showImageview.getDrawable()).setBitmap(Original_bmp1);
        showImageview.invalidate();

        return eye_cover_bmp;
    }


}
