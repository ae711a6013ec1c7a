package com.raldera.shop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Round avatar: the image is center-cropped and clipped to the largest circle that fits inside
 * the padding.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * Reused on every draw to avoid allocating in onDraw.
     */
    private val circle = Path()

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onDraw(canvas: Canvas) {
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        circle.reset()
        // The radius comes from the shorter side. A 100×80 view without padding clips to a circle
        // at (50, 40) with radius 40.
        circle.addCircle(paddingLeft + w / 2f, paddingTop + h / 2f, Math.min(w, h) / 2f, Path.Direction.CW)
        // save and restore keep the clip from affecting drawing after this view's image.
        canvas.save()
        canvas.clipPath(circle)
        super.onDraw(canvas)
        canvas.restore()
    }
}
