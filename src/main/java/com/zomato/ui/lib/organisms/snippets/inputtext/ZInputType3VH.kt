package com.zomato.ui.lib.organisms.snippets.inputtext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The third input snippet type: a field the user types into. Its runnable (`androidx.activity.ViewStateTaskRunnable`,
 * kind 20) gives it the focus and opens the keyboard on it through `ActivityUtils2.focusInput`.
 */
open class ZInputType3VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
