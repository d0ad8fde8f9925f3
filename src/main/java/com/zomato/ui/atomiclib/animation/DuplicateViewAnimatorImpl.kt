package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup

/**
 * Plays [DuplicateViewAnimatorData]: draws the source view into a bitmap, puts it on the window's
 * overlay over the source, and moves it to the target's centre while it shrinks and fades out;
 * the copy is removed when the animation ends. Nothing plays when a view is gone or not laid out.
 */
class DuplicateViewAnimatorImpl {

    fun animate(data: DuplicateViewAnimatorData) {
        val source = data.sourceView?.get() ?: return
        val target = data.targetView?.get() ?: return
        if (source.width == 0 || source.height == 0) return
        val root = source.rootView as? ViewGroup ?: return

        val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        source.draw(Canvas(bitmap))
        val sourceLocation = locationIn(root, source)
        val targetLocation = locationIn(root, target)
        val copy = View(source.context).apply {
            background = BitmapDrawable(source.resources, bitmap)
            layout(0, 0, source.width, source.height)
            translationX = sourceLocation[0].toFloat()
            translationY = sourceLocation[1].toFloat()
        }
        root.overlay.add(copy)
        copy.animate()
            .translationX(targetLocation[0] + (target.width - source.width) / 2f)
            .translationY(targetLocation[1] + (target.height - source.height) / 2f)
            .scaleX(END_SCALE)
            .scaleY(END_SCALE)
            .alpha(0f)
            .setDuration(data.duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    root.overlay.remove(copy)
                    bitmap.recycle()
                }
            })
            .start()
    }

    private fun locationIn(root: View, view: View): IntArray {
        val rootLocation = IntArray(2).also { root.getLocationInWindow(it) }
        return IntArray(2).also {
            view.getLocationInWindow(it)
            it[0] -= rootLocation[0]
            it[1] -= rootLocation[1]
        }
    }

    companion object {
        const val END_SCALE = 0.2f
    }
}
