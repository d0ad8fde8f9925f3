package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.ToastType2ActionData

/**
 * Shows one toast card at a time at the bottom of an activity, for the duration the data gives
 * (3 s without one); showing another replaces it.
 */
object ToastType2Manager {

    private const val DEFAULT_DURATION = 3000L

    private val handler = Handler(Looper.getMainLooper())
    private var current: ToastType2View? = null
    private val dismissTask = Runnable { dismiss() }

    @JvmStatic
    fun show(activity: Activity?, data: ToastType2ActionData?, listener: ToastType2View.InteractionListener?) {
        if (activity == null || data == null || activity.isFinishing || activity.isDestroyed) return
        dismiss()
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = ToastType2View(activity, interactionListener = listener).apply { setData(data) }
        content.addView(view, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM,
        ))
        current = view
        handler.postDelayed(dismissTask, data.duration?.takeIf { it > 0 } ?: DEFAULT_DURATION)
    }

    /** Removes the toast card shown, if any. */
    @JvmStatic
    fun dismiss() {
        handler.removeCallbacks(dismissTask)
        current?.let { (it.parent as? ViewGroup)?.removeView(it) }
        current = null
    }
}
