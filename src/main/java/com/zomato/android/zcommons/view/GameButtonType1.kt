package com.zomato.android.zcommons.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The button of a game screen (see [com.zomato.android.zcommons.data.GameButtonDataType1]); it shows as selected once clicked. */
class GameButtonType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setClicked(clicked: Boolean) {
        isSelected = clicked
    }

    /** Shows the button as active (its game is joinable). */
    fun setActive(active: Boolean) {
        isActivated = active
    }
}
