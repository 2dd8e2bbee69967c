// Stand-in for SimpleCropView's com.isseiaoki.simplecropview.CropImageView (not served anywhere reachable): an
// ImageView whose crop rectangle is the largest rectangle of the chosen ratio centred over the bitmap (the whole
// bitmap in FREE mode), drawn as a frame over the image. The frame is not dragged by touch in this stand-in.
// getCropRect() is in bitmap pixels; getImageBitmap() is the bitmap shown (null before setImageBitmap).
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /**
     * Unlike SimpleCropView's CropMode, there is no FIT_IMAGE, CIRCLE or CIRCLE_SQUARE mode here.
     */
    public enum CropMode {
        FREE, RATIO_9_16, RATIO_16_9, SQUARE, RATIO_4_3, RATIO_3_4, CUSTOM
    }

    /** The bitmap being cropped. */
    private Bitmap bitmap;

    private CropMode cropMode = CropMode.SQUARE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        overlayPaint.setColor(0xBB000000);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    /** Crop rectangle of ratio ratioX : ratioY (CUSTOM mode). */
    public void setCustomRatio(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) return;
        cropMode = CropMode.CUSTOM;
        customRatioX = ratioX;
        customRatioY = ratioY;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** The bitmap being cropped; null before setImageBitmap. */
    public Bitmap getImageBitmap() {
        return bitmap;
    }

    /** The crop rectangle in bitmap pixels; null without a bitmap. */
    public Rect getCropRect() {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio;
        switch (cropMode) {
            case RATIO_9_16: ratio = 9f / 16f; break;
            case RATIO_16_9: ratio = 16f / 9f; break;
            case SQUARE: ratio = 1f; break;
            case RATIO_4_3: ratio = 4f / 3f; break;
            case RATIO_3_4: ratio = 3f / 4f; break;
            case CUSTOM: ratio = (float) customRatioX / customRatioY; break;
            default: return new Rect(0, 0, width, height);
        }
        int cropWidth = width;
        int cropHeight = height;
        if (width > height * ratio) cropWidth = Math.round(height * ratio);
        else cropHeight = Math.round(width / ratio);
        cropWidth = Math.max(1, Math.min(width, cropWidth));
        cropHeight = Math.max(1, Math.min(height, cropHeight));
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect crop = getCropRect();
        if (crop == null) return;
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF frame = new RectF(crop);
        getImageMatrix().mapRect(image);
        getImageMatrix().mapRect(frame);
        image.offset(getPaddingLeft(), getPaddingTop());
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(image.left, image.top, image.right, frame.top, overlayPaint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, overlayPaint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, overlayPaint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, overlayPaint);
        // Only the frame is drawn, while SimpleCropView also draws its corner handles and guide
        // lines by default.
        canvas.drawRect(frame, framePaint);
    }
}
