package com.mz.magnifier.ui.image.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.widget.FrameLayout

/**
 * A round lens over the activity's content. Each startViewToRoot takes a fresh snapshot of the
 * content under the lens, enlarged 2x about the lens centre, so callers reopen it to follow
 * changes.
 */
class MagnifierView private constructor(
    context: Context,
    private val viewLeft: Int,
    private val viewTop: Int,
    private val viewWidth: Int,
    private val viewHeight: Int
) : View(context) {

    private val root: FrameLayout by lazy { (context as Activity).findViewById(android.R.id.content) }
    private val radius = minOf(viewWidth, viewHeight) / 2f
    private val lens = Path().apply { addCircle(viewWidth / 2f, viewHeight / 2f, radius, Path.Direction.CW) }
    private var snapshot: Bitmap? = null
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
    }

    fun startViewToRoot() {
        if (parent != null) return
        // Drawn before the lens is added, so the snapshot never contains the lens itself.
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            scale(SCALE, SCALE, viewWidth / 2f, viewHeight / 2f)
            translate(-viewLeft.toFloat(), -viewTop.toFloat())
            root.draw(this)
        }
        snapshot = bitmap
        root.addView(this, FrameLayout.LayoutParams(viewWidth, viewHeight).apply {
            leftMargin = viewLeft
            topMargin = viewTop
        })
    }

    fun closeViewToRoot() {
        root.removeView(this)
        snapshot = null
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = snapshot ?: return
        canvas.save()
        canvas.clipPath(lens)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.restore()
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, radius - borderPaint.strokeWidth / 2, borderPaint)
    }

    class Builder(private val context: Context) {
        private var left = 0
        private var top = 0
        private var width = 0
        private var height = 0

        /**
         * The lens's left and top within the content root, in px.
         */
        fun intiLT(left: Int, top: Int) = apply {
            this.left = left
            this.top = top
        }

        fun viewWH(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun build() = MagnifierView(context, left, top, width, height)
    }

    companion object {
        private const val SCALE = 2f
    }
}
