/*
 * Span that paints its text in the paint's link colour and turns the underline off.
 */
package com.brareto.camera.idphoto.common.utils

import android.text.TextPaint
import android.text.style.UnderlineSpan

/**
 * FileName: NoUnderlineSpan
 *
 * Description: 去掉下划线，保留链接颜色
 *
 */
class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
