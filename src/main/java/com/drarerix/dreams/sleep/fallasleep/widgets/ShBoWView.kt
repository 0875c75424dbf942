package com.drarerix.dreams.sleep.fallasleep.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.drarerix.dreams.sleep.fallasleep.R

/**
 * Draws one filled circle whose radius grows from startRadius to the view width every 2 seconds,
 * then restarts.
 */
class ShBoWView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet),
    ValueAnimator.AnimatorUpdateListener {

    var radius = 0   //当前的半径
    var startRadius = 1  //初始半径
    var animator: ValueAnimator? = null
    var center: PointF? = null  //中心点
    var paint: Paint
    var bounds: RectF = RectF()

    init {
        // Color comes from the r_color attribute. The default is white at alpha 0x33.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.ShBowView)
        val color = array.getColor(R.styleable.ShBowView_r_color, Color.parseColor("#33FFFFFF"))
        array.recycle()
        paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This throws if setCenterPoint was given null after layout.
        bounds[center!!.x - radius, center!!.y - radius, center!!.x + radius] =
            center!!.y + radius
        canvas.drawOval(bounds, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        //初始化中心点
        if (center == null) {
            center = PointF()
            center!!.x = width / 2f
            center!!.y = height / 2f
        }

        // Cancel first, or each size change would leave another animator driving radius.
        if (animator != null) {
            animator!!.cancel()
        }
        // The end radius equals the full width, so the circle grows past the view edges.
        animator = ValueAnimator.ofInt(startRadius, width)
        animator!!.duration = 2000
        animator!!.repeatCount = ValueAnimator.INFINITE
        animator!!.repeatMode = ValueAnimator.RESTART
        animator!!.addUpdateListener(this)
        animator!!.start()
    }

    // The endless animator holds this view, so it stops when the view leaves the window and starts
    // again if it comes back.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    //设置中心点
    fun setCenterPoint(pointF: PointF?) {
        center = pointF
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        radius = animation.animatedValue as Int
        postInvalidate()
    }
}
