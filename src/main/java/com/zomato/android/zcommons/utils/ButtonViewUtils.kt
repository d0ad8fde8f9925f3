/*
 * Gives callers the button binder under this name; BottomButtonBinder does the work.
 */
package com.zomato.android.zcommons.utils

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.button.ButtonData

object ButtonViewUtils {
    /** Same as [BottomButtonBinder.bind]. */
    @JvmStatic
    fun bindButton(container: ViewGroup?, data: ButtonData?) = BottomButtonBinder.bind(container, data)
}
