/*
 * A FrameLayout that clips all its drawing, children included, to a rounded rectangle inside its
 * padding. The radius is read from the radius styleable attribute at construction. The path is
 * rebuilt after every measure pass and on setRadius, and draw clips the canvas to it before the
 * normal drawing. Size changes are passed on to an optional listener.
 */
package com.drarerix.dreams.sleep.fallasleep.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.drarerix.dreams.sleep.fallasleep.R

class CircleLayout(context: Context, private val attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    var path: Path? = null

    var cornerRadius: Int = 0

    var sizeChangedListener: SizeChangedListener? = null

    init {
        initialize()
    }

    fun initialize() {
        path = Path().apply {
            fillType = Path.FillType.EVEN_ODD
        }
        // A ViewGroup with willNotDraw set skips draw and goes straight to dispatchDraw, so the
        // clip in the overridden draw would never apply.
        setWillNotDraw(false)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CircleLayout)
        // Without the radius attribute, the radius defaults to 35 pixels.
        cornerRadius = typedArray.getDimension(R.styleable.CircleLayout_radius, 35f).toInt()
        typedArray.recycle()
    }

    fun updatePath() {
        // The rectangle spans the measured size minus padding. For example, a 200x100 view with
        // 10px padding on every side clips to x 10..190 and y 10..90.
        path!!.reset()
        path!!.addRoundRect(
            RectF(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (measuredWidth - paddingRight).toFloat(),
                (measuredHeight - paddingBottom).toFloat()
            ), cornerRadius.toFloat(), cornerRadius.toFloat(),
            Path.Direction.CW
        )
    }

    override fun draw(canvas: Canvas) {
        if (path != null) {
            // Save the canvas
            val i = canvas.save()

            // Clip the canvas, to the path
            canvas.clipPath(path!!)
            super.draw(canvas)

            // Restore it again
            canvas.restoreToCount(i)
        } else {
            super.draw(canvas)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updatePath()
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (sizeChangedListener != null) {
            sizeChangedListener!!.onSizeChanged2(w, h, oldw, oldh)
        }
    }


    fun setOnSizeChangedListener(listener: SizeChangedListener?) {
        sizeChangedListener = listener
    }

    /**
     * The value is stored as raw pixels, just like the attribute-derived radius; no dp conversion
     * is done.
     */
    fun setRadius(dp: Int) {
        cornerRadius = dp
        updatePath()
    }

    /**
     * Simple Interface to act when a size has changed.
     */
    interface SizeChangedListener {
        fun onSizeChanged2(w: Int, h: Int, oldw: Int, oldh: Int)
    }
}
