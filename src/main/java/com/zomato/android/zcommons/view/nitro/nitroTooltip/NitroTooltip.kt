package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A tooltip floating next to [anchor]: a message, an optional button, and an arrow pointing at
 * the anchor, below it or, when [above], over it, in [color] (a dark grey by default). A tap on
 * it goes to [callback]; [onDismissListener] hears it close.
 */
class NitroTooltip(
    private val activity: Activity,
    private val anchor: View,
    val message: String?,
    val buttonText: String?,
    private val dismissOnTouchOutside: Boolean,
    private val offset: Int,
    private val above: Boolean = false,
    color: Int? = null
) {
    private val fillColor = color ?: BACKGROUND

    /** Hears a tooltip close. */
    fun interface OnDismissListener {
        fun onDismiss()
    }

    /** Hears taps on a tooltip and its closing. */
    interface TooltipCallback : com.zomato.ui.atomiclib.data.interfaces.TooltipCallback {
        fun onTooltipClicked()
    }

    var callback: TooltipCallback? = null
    var onDismissListener: OnDismissListener? = null

    val contentView: LinearLayout = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(fillColor)
        AtomicViewUtils.setPaddingRes(this, R.dimen.size_12, R.dimen.size10, R.dimen.size_12)
    }
    val messageView = TextView(activity).apply { setTextColor(Color.WHITE) }
    val buttonView = TextView(activity).apply { setTextColor(Color.WHITE) }

    private val popup: PopupWindow
    private val arrow = View(activity)

    init {
        messageView.text = message
        contentView.addView(messageView)
        if (!buttonText.isNullOrEmpty()) {
            buttonView.text = buttonText
            contentView.addView(buttonView)
        }
        arrow.background = ArrowDrawable(fillColor, if (above) ArrowDrawable.DOWN else ArrowDrawable.UP)
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            val size = (12 * resources.displayMetrics.density).toInt()
            addView(arrow, LinearLayout.LayoutParams(size, size).apply { gravity = Gravity.LEFT })
            addView(contentView, if (above) 0 else 1, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        popup = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = dismissOnTouchOutside
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnDismissListener {
                NitroTooltipDismissHandler.onDismissed(this@NitroTooltip)
                callback?.onTooltipDismissed()
                onDismissListener?.onDismiss()
            }
        }
        root.setOnClickListener {
            callback?.onTooltipClicked()
            dismiss()
        }
    }

    val isShowing: Boolean
        get() = popup.isShowing

    /**
     * Shows the tooltip below the anchor (over it when [above]), [offset] px away, its arrow at the anchor's
     * middle (the popup starts at the anchor's left, moved back onto the screen); nothing once the page is gone.
     */
    fun show() {
        if (activity.isFinishing || activity.isDestroyed || anchor.windowToken == null) return
        val screenWidth = activity.resources.displayMetrics.widthPixels
        popup.contentView.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val width = popup.contentView.measuredWidth
        val anchorLeft = IntArray(2).also { anchor.getLocationOnScreen(it) }[0]
        val popupLeft = anchorLeft.coerceAtMost(screenWidth - width).coerceAtLeast(0)
        val arrowParams = arrow.layoutParams as LinearLayout.LayoutParams
        arrowParams.leftMargin = (anchorLeft + (anchor.width - arrowParams.width) / 2 - popupLeft).coerceIn(0, width - arrowParams.width)
        if (above) {
            popup.showAsDropDown(anchor, 0, -(anchor.height + popup.contentView.measuredHeight + offset))
        } else {
            popup.showAsDropDown(anchor, 0, offset)
        }
        NitroTooltipDismissHandler.onShown(this)
    }

    fun dismiss() {
        if (popup.isShowing) popup.dismiss()
    }

    companion object {
        private val BACKGROUND = Color.parseColor("#1C1C1C")
    }
}
