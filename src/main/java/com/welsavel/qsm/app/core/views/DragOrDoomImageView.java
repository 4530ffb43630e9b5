/*
 * Shows one bitmap under an image matrix that touch gestures edit directly. At the start of each
 * gesture the live matrix is copied into savedMatrix and the finger positions are recorded. Every
 * move then rebuilds the live matrix from savedMatrix plus the translation or scale measured since
 * the gesture began, so errors from one event never carry into the next. A press that never
 * travels past the system touch slop is passed on as a click, first to this view and, if no
 * listener handles it, to the parent.
 */
package com.welsavel.qsm.app.core.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 可拖动、缩放的图片：一个手指拖动，两个手指缩放；轻点等同于点击所在的页面
 */
public class DragOrDoomImageView extends ImageView {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    /** 按下的位置 */
    private final PointF start = new PointF();
    /** 两指的中点 */
    private final PointF mid = new PointF();
    /** 两指开始缩放时的距离 */
    private float startDistance;
    /** 是否移动过（超过系统的滑动距离） */
    private boolean moved;
    /**
     * The system touch slop in pixels. Below it a single finger still counts as a tap, and two
     * fingers closer together than it do not start a zoom.
     */
    private final int touchSlop;

    public DragOrDoomImageView(Context context) {
        this(context, null);
    }

    public DragOrDoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 显示图片，居中
     *
     * @param bitmap
     */
    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
        matrix.reset();
        if (bitmap != null) {
            // Centres the bitmap using the view's current size. For example, a 1080×1920 view and
            // a 600×800 bitmap give a translation of (240, 560).
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        }
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                moved = false;
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = spacing(event);
                // When the two fingers are within the touch slop, mode stays DRAG and the gesture
                // carries on as a drag.
                if (startDistance > touchSlop) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    moved = true;
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    float dx = event.getX() - start.x;
                    float dy = event.getY() - start.y;
                    // moved is sticky: once the finger has passed the slop, bringing it back near
                    // the start still counts as moved.
                    moved = moved || Math.hypot(dx, dy) > touchSlop;
                    if (moved) {
                        matrix.set(savedMatrix);
                        matrix.postTranslate(dx, dy);
                    }
                } else if (mode == ZOOM) {
                    // The scale is the current spacing divided by the spacing at the second press,
                    // applied about the midpoint saved then. For example, a spacing that grows
                    // from 200 px to 300 px gives 1.5.
                    float scale = spacing(event) / startDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, mid.x, mid.y);
                }
                break;
            case MotionEvent.ACTION_UP:
                // performClick returns false when this view has no click listener, and only then
                // does the tap go to the parent.
                if (mode == DRAG && !moved && !performClick() && getParent() instanceof View) {
                    ((View) getParent()).performClick();
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture, and the remaining finger does
                // nothing until a new ACTION_DOWN.
                mode = NONE;
                break;
        }
        setImageMatrix(matrix);
        return true;
    }

    /**
     * 两指间的距离
     */
    private float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
