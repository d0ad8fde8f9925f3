package com.zomato.android.zcommons.zStories

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * A still copy of [source] as it is drawn now, for a shared screenshot of a story: it measures to
 * the source's size and draws the picture taken when it was made.
 */
class SnapshotView(context: Context, source: View) : View(context) {

    private val snapshot: Bitmap? =
        if (source.width > 0 && source.height > 0) {
            Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888).also { source.draw(Canvas(it)) }
        } else null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(snapshot?.width ?: 0, widthMeasureSpec),
            resolveSize(snapshot?.height ?: 0, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        snapshot?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }
}
