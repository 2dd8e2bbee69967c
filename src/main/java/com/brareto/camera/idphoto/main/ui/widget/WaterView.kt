/*
 * Draws a semi-transparent text watermark tiled at a tilt over the whole view. onDraw delegates to
 * drawWatermark, which resizes the shared paint, rotates the canvas about its center, lays out
 * staggered rows of text over an area larger than the view, then restores the canvas.
 */
package com.brareto.camera.idphoto.main.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.utils_standard.util.LogUtils

class WaterView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var watermarkText: String = "造图证件照"
    private val alpha: Int = 50
    private val textSize: Float = 500f
    private val color: Int = Color.WHITE  // 水印颜色
    private val rotationDegrees: Float = 30f   // 水印倾斜角度（度）
    private val horizontalGapRatio: Float = 0.1f // 水平水印间隔
    private val verticalGapRatio: Float = 0.15f // 垂直水印间隔
    /**
     * Alpha is set after color because setting a color also sets the paint's alpha (white gives
     * 255); 50 of 255 is about 20% opacity.
     */
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        this.textSize = this@WaterView.textSize
        this.color = this@WaterView.color
        this.alpha = this@WaterView.alpha
        textAlign = Paint.Align.LEFT
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        LogUtils.i("onDraw")
        // 绘制多条倾斜水印
        drawWatermark(canvas)
    }

    private fun drawWatermark(canvas: Canvas) {
        if (watermarkText.isEmpty()) return

        val width = canvas.width
        val height = canvas.height
        // Overrides the 500f initial size on every draw, so the text is always drawn at 14dp.
        paint.textSize = SizeUtils.dp2px(14f).toFloat()

        // 测量水印文字尺寸
        val textBounds = Rect()
        paint.getTextBounds(watermarkText, 0, watermarkText.length, textBounds)
        val textWidth = textBounds.width().toFloat()
        val textHeight = textBounds.height().toFloat()

        // 初始坐标：从画布左上方外侧开始，保证旋转后全屏覆盖
        val startX = -width * 0.5f
        // Starting half a view outside and running to 1.5 times its size fills the corners the
        // rotation would otherwise leave bare.
        val startY = -height * 0.5f

        canvas.save()
        canvas.rotate(-rotationDegrees, width / 2f, height / 2f)

        // 遍历扩展后的区域填充水印
        var y = startY
        var rowCount = 0
        var x = startX
        while (y < height * 1.5f) {
            // Odd rows shift left by half a text width plus half a gap, e.g. a 1000px view with
            // 100px text starts even rows at -500 and odd rows at -600, stepping 200px.
            while (x < width * 1.5f) {
                canvas.drawText(watermarkText, x, y, paint)
                x += textWidth + width * horizontalGapRatio
            }

            // 每行交错半个水印宽度（实现错位效果）
            x = if (++rowCount % 2 == 0) startX else startX - textWidth / 2f - width * horizontalGapRatio / 2f
            // y is the text baseline; rows step by text height plus 15% of view height.
            y += textHeight + height * verticalGapRatio
        }

        // Undoes the rotation so later drawing on this canvas is not tilted.
        canvas.restore()
    }
}
