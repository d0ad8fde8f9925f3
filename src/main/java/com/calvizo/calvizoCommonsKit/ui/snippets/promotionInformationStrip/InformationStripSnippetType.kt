package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The promotion information strip that quick delivery's `InformationStripBinding` binds. */
class InformationStripSnippetType @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
