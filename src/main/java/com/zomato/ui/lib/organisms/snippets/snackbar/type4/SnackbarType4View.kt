package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextSwitcher
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView

/** Snackbar type 4, a bar whose text changes through [textSwitcher] (its views are [ZTruncatedTextView]s). */
class SnackbarType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val textSwitcher: TextSwitcher? = TextSwitcher(context).apply { setFactory { ZTruncatedTextView(context) } }

    init {
        addView(textSwitcher)
    }
}
