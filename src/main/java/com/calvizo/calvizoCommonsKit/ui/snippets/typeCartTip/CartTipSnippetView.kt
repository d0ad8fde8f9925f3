package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout

/** The cart's tip snippet, reduced to its [actionButton]; a tap elsewhere on it clicks that button. */
class CartTipSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val actionButton = Button(context)

    init {
        addView(actionButton)
    }
}
