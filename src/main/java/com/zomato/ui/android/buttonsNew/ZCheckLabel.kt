package com.zomato.ui.android.buttonsNew

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A label that is checked or not (shown as selected); a tap toggles it when the [checkListener]
 * allows, and tells the listener the new state.
 */
class ZCheckLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    interface CheckListener {
        fun shouldToggle(zCheckLabel: ZCheckLabel): Boolean
        fun onChecked(zCheckLabel: ZCheckLabel)
        fun onUnchecked(zCheckLabel: ZCheckLabel)
    }

    var checkListener: CheckListener? = null

    var isChecked: Boolean = false
        set(value) {
            field = value
            isSelected = value
        }

    init {
        setOnClickListener { toggle() }
    }

    fun toggle() {
        val listener = checkListener
        if (listener != null && !listener.shouldToggle(this)) return
        isChecked = !isChecked
        if (isChecked) listener?.onChecked(this) else listener?.onUnchecked(this)
    }
}
