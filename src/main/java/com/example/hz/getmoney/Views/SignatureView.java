/*
 * Collects touch points into one Path, which onDraw paints with a round stroke 4 dp wide, and can
 * hand the drawing back as a bitmap. The blank flag records whether any line segment exists:
 * clearCanvas sets it and getSignatureBitmap checks it.
 */
package com.example.hz.getmoney.Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A pad that draws what the finger traces, in the pen colour. */
public class SignatureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean blank = true;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Multiplying by density turns 4 dp into pixels, for example 12 px at density 3.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void clearCanvas() {
        path.reset();
        blank = true;
        invalidate();
    }

    /** The drawing on a white ground, or null while nothing is drawn. */
    public Bitmap getSignatureBitmap() {
        if (blank) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each press starts a new contour with moveTo, so separate strokes stay unconnected in the
        // same path. Every other action, the lift included, extends the path with lineTo and marks
        // the pad as drawn on.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        } else {
            path.lineTo(event.getX(), event.getY());
            blank = false;
        }
        invalidate();
        // Returning true claims the gesture, so the move and up events that follow reach this
        // view.
        return true;
    }
}
