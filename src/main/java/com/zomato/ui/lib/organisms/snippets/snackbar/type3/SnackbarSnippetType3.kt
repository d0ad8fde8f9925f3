package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Snackbar snippet type 3: a bar a page shows at its bottom. */
class SnackbarSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
