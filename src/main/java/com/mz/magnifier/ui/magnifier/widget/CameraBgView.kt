/*
 * Draws a translucent gray layer with a dashed white circle on top. The circle's center and radius
 * are recomputed on each size change, and both circles in onDraw use those values. The circle is
 * first filled with a transparent color under the SRC_IN transfer mode, then outlined.
 */
package com.mz.magnifier.ui.magnifier.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import kotlin.math.min

class CameraBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private val strokePaint: Paint
    private val bgPaint: Paint

    init {
        //background
        setBackgroundColor(Color.parseColor("#80B8B8B8"))

        //stroke
        strokePaint = Paint()
        strokePaint.isAntiAlias = true
        strokePaint.color = Color.WHITE
        // Dashes and gaps are each 10 px long, starting 1 px into the pattern.
        val effect = DashPathEffect(floatArrayOf(10.0f, 10.0f), 1.0f)
        strokePaint.pathEffect = effect
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = ConvertUtils.dp2px(1f).toFloat()

        //camera bg
        bgPaint = Paint()
        bgPaint.isAntiAlias = true
        bgPaint.color = Color.TRANSPARENT
        bgPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        bgPaint.style = Paint.Style.FILL
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w * 0.5f
        // On a 1080x1920 view at density 3, the radius is 540-48=492 and centerY is
        // (1920-390)/2=765. The bottom 130 dp is left out when centering, so the circle sits above
        // the middle.
        radius = min(w, h) * 0.5f - ConvertUtils.dp2px(16f)
        centerY = (h - ConvertUtils.dp2px(130f)) * 0.5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill is drawn before the stroke so the dashed outline stays on top.
        canvas.drawCircle(centerX, centerY, radius, bgPaint)
        canvas.drawCircle(centerX, centerY, radius, strokePaint)
    }

}
