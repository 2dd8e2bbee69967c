/*
 * Shows a raw picture fitted inside the view with a movable crop frame on top, fills the frame
 * with a translucent copy of a mask image, and on request cuts the framed part of the picture out
 * through the mask. onDraw recomputes imageRect, the picture's on-screen area, then draws picture,
 * shaded mask, border and corner dots. onTouchEvent passes touches and imageRect to
 * CropGestureHandler, which edits cropRect in place through the callback and requests a redraw.
 * getResult maps cropRect back to raw pixels with the same fit rule, so it relies on imageRect
 * from an earlier draw and on both bitmaps being set.
 */
package com.brareto.ui.crop_shape;

import gesture.CropGestureCallback;
import gesture.CropGestureHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropShapeView extends View {

    private final Paint linePaint = new Paint();
    private final Paint maskPaint;
    private final Rect maskBounds;
    private final Rect rawBounds;
    /**
     * Where the picture is drawn, in view coordinates; rewritten on every onDraw.
     */
    private final Rect imageRect;
    /**
     * Crop frame in view coordinates, shared with the gesture handler by reference and changed in
     * place.
     */
    private final RectF cropRect;
    /**
     * A 4x4 tile of one translucent grey, stretched to the mask size in setMaskBitmap.
     */
    private final Bitmap shadeBitmap;
    private final CropGestureHandler cropGestureHandler;
    private Bitmap maskBitmap;
    private Bitmap rawBitmap;
    private Bitmap shapeBitmap;


    public CropShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#F60E84"));
        linePaint.setAntiAlias(true);
        maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskBounds = new Rect();
        rawBounds = new Rect();
        imageRect = new Rect();
        cropRect = new RectF();
        shadeBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shadeBitmap);
        canvas.drawColor(Color.parseColor("#C4999999"));
        cropGestureHandler = new CropGestureHandler();
        cropGestureHandler.setCallback(new CropGestureCallback() {
            @Override
            public RectF getCropRect() {
                // Returning the field itself lets the handler move the frame without a setter.
                return cropRect;
            }

            @Override
            public void onCropRectChanged() {
                invalidate();
            }
        });
    }

    public Bitmap getResult() {
        if (rawBitmap != null && cropRect != null) {
            float scaleX;
            float scaleY;
            int fittedSide;
            // This is true when the picture fills the view's width, matching onDraw's choice; each
            // scale converts view pixels to raw pixels. Example: a raw 2000x1000 image in a
            // 1000x1000 view gives imageRect height 500 at top 250 and both scales 2. A cropRect
            // of (300, 400, 500, 600) then becomes raw x 600, y 300, size 400x400.
            if (getWidth() * 1.0f / rawBitmap.getWidth() < getHeight() * 1.0f / rawBitmap.getHeight()) {
                fittedSide = imageRect.height();
                scaleX = rawBitmap.getWidth() * 1.0f / getWidth();
                scaleY = rawBitmap.getHeight() * 1.0f / fittedSide;
            } else {
                fittedSide = imageRect.width();
                scaleX = rawBitmap.getWidth() * 1.0f / fittedSide;
                scaleY = rawBitmap.getHeight() * 1.0f / getHeight();
            }
            int rawX = (int) ((cropRect.left - imageRect.left) * scaleX);
            int rawY = (int) ((cropRect.top - imageRect.top) * scaleY);
            int w = (int) (cropRect.width() * scaleX);
            int h = (int) (cropRect.height() * scaleY);
            // The frame must cover at least one raw pixel on each side, since createBitmap rejects
            // zero sizes, and maskBitmap must already be set.
            Bitmap transparentBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            Paint maskPaint = new Paint();
            // DST_OUT erases the copied picture wherever the mask is opaque and keeps it where the
            // mask is transparent.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            Rect srcRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            Rect dstRect = new Rect(0, 0, transparentBitmap.getWidth(), transparentBitmap.getHeight());

            Canvas canvas = new Canvas(transparentBitmap);
            //这里遮罩图结果会随着裁剪框的变化而变化
            canvas.drawBitmap(rawBitmap, new Rect(rawX, rawY, w + rawX, h + rawY), new Rect(0, 0, w, h), null);
            // The mask is stretched to the same w x h as the crop drawn just before it, so it
            // lines up with the frame's contents.
            canvas.drawBitmap(maskBitmap, srcRect, dstRect, maskPaint);
            return transparentBitmap;
        }
        return null;
    }

    private void updateCropRect(Bitmap maskBitmap) {
        int maskBitmapWidth = maskBitmap.getWidth();
        int maskBitmapHeight = maskBitmap.getHeight();
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        // The mask's longer side becomes 100 px; e.g. a 400x200 mask gives a 100x50 frame centred
        // in the view.
        if (maskBitmapWidth > maskBitmapHeight) {
            scaleY = maskBitmap.getHeight() * 1.0f / maskBitmap.getWidth();
        } else {
            scaleX = maskBitmap.getWidth() * 1.0f / maskBitmap.getHeight();
        }
        int w = (int) (100f * scaleX);
        int h = (int) (100f * scaleY);
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        //按遮罩图宽高比在视图中心设置裁剪框
        cropRect.set(x - w / 2.0f, y - h / 2.0f, x + w / 2.0f, y + h / 2.0f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until picture and mask are both set; shapeBitmap exists only after a
        // non-null mask.
        if (maskBitmap == null || rawBitmap == null || shapeBitmap == null) return;
        int rawBitmapWidth = rawBitmap.getWidth();
        int rawBitmapHeight = rawBitmap.getHeight();

        int w;
        int h;
        //类似于centerInside的计算模式
        if (getWidth() * 1.0f / rawBitmap.getWidth() < getHeight() * 1.0f / rawBitmap.getHeight()) {
            // The picture fills the width and is centred vertically.
            w = getWidth();
            h = (int) (rawBitmapHeight * ((w * 1.0f) / rawBitmapWidth));
            imageRect.top = (getHeight() - h) / 2;
            imageRect.bottom = (getHeight() - h) / 2 + h;
            imageRect.left = 0;
            imageRect.right = getWidth();
        } else {
            // Otherwise it fills the height: a 1000x2000 picture in a 1080x1920 view gets h 1920
            // and w 960, with left 60 and right 1020.
            h = getHeight();
            w = (int) (rawBitmapWidth * ((h * 1.0f) / rawBitmapHeight));
            imageRect.left = (getWidth() - w) / 2;
            imageRect.right = (getWidth() - w) / 2 + w;
            imageRect.top = 0;
            imageRect.bottom = getHeight();
        }

        //原图的绘制源区域
        rawBounds.set(0, 0, rawBitmap.getWidth(), rawBitmap.getHeight());
        //先绘制背景图
        canvas.drawBitmap(rawBitmap, rawBounds, imageRect, null);
        //绘制超出被裁切的半透明Bitmap部分
        canvas.drawBitmap(shapeBitmap, maskBounds, cropRect, null);
        // Border lines and radius-25 corner dots in linePaint's colour outline the frame.
        canvas.drawLine(cropRect.left, cropRect.top, cropRect.left, cropRect.bottom, linePaint);
        canvas.drawLine(cropRect.left, cropRect.bottom, cropRect.right, cropRect.bottom, linePaint);
        canvas.drawLine(cropRect.right, cropRect.bottom, cropRect.right, cropRect.top, linePaint);
        canvas.drawLine(cropRect.right, cropRect.top, cropRect.left, cropRect.top, linePaint);

        canvas.drawCircle(cropRect.left, cropRect.top, 25, linePaint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, 25, linePaint);
        canvas.drawCircle(cropRect.right, cropRect.top, 25, linePaint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, 25, linePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The handler gets the latest imageRect before each event; returning true keeps the rest
        // of the gesture coming to this view.
        cropGestureHandler.setImageBounds(imageRect);
        cropGestureHandler.handleTouchEvent(event);
        return true;
    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
        // A null mask keeps the old shapeBitmap, but onDraw then draws nothing because maskBitmap
        // is null.
        if (this.maskBitmap != null) {
            // Drawing the mask through SRC_IN over the stretched shade keeps the mask's colours
            // with alpha multiplied by the shade's alpha, giving a translucent copy of the mask.
            shapeBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shapeBitmap);
            Rect srcRect = new Rect(0, 0, shadeBitmap.getWidth(), shadeBitmap.getHeight());
            Rect dstRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            canvas.drawBitmap(shadeBitmap, srcRect, dstRect, null);
            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
            //遮罩图的绘制源区域
            maskBounds.set(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            // Posted so the frame is sized and centred on the UI thread after the current work,
            // using the view's width and height.
            post(() -> updateCropRect(maskBitmap));
        }
    }

    public void setRawBitmap(Bitmap rawBitmap) {
        this.rawBitmap = rawBitmap;
        // The redraw makes onDraw refit imageRect to the new picture.
        invalidate();
    }


}
