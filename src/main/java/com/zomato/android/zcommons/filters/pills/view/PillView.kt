package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * One filter pill: its text, outlined when off and filled when on (an applied filter). A tap goes
 * to the [Listener].
 */
class PillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    /** Hears taps on pills. */
    interface Listener {
        fun onPillClicked(pillData: PillRenderer.PillData) {}

        /** A toggle filter button was turned on or off; [clickAction] is the one for its new state. */
        fun onFilterButtonClicked(filterButtonState: FilterObject.FilterButtonState, clickAction: ActionItemData?) {}

        /** A filter pill that opens the filter sheet at [modalKey]. */
        fun onFilterPillClicked(modalKey: String?, filterButtonState: FilterObject.FilterButtonState?) {}
    }

    var listener: Listener? = null
    var data: PillRenderer.PillData? = null
        private set

    init {
        gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        setOnClickListener { data?.let { listener?.onPillClicked(it) } }
    }

    fun setData(data: PillRenderer.PillData?) {
        this.data = data
        text = data?.text
        refreshState()
    }

    /** Draws the pill for its current state (on when its filter is applied). */
    fun refreshState() {
        val on = data?.isSelected == true
        val radius = 16 * resources.displayMetrics.density
        background = GradientDrawable().apply {
            cornerRadius = radius
            if (on) setColor(ON_COLOR) else setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), OFF_STROKE)
        }
        setTextColor(if (on) Color.WHITE else Color.DKGRAY)
    }

    companion object {
        private val ON_COLOR = Color.parseColor("#CB202D")
        private val OFF_STROKE = Color.parseColor("#CFCFCF")
    }
}
