/*
 * Vertical layout whose only child is the button held in snippetRootView, added in init. Listener
 * declares the callback for that button's click action.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A list of instructions with a bottom button ([RootView.actionButton1]); the button's click action
 * goes to [listener].
 */
class InstructionListSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var listener: Listener? = null

    /**
     * Holds the bottom button, so callers reach it as snippetRootView.actionButton1. It is the
     * same ZButton that init adds as the child.
     */
    class RootView(val actionButton1: ZButton)

    val snippetRootView = RootView(ZButton(context))

    init {
        orientation = VERTICAL
        addView(snippetRootView.actionButton1)
    }

    interface Listener {
        fun onInstructionListingBottomButtonClicked(clickAction: ActionItemData)
    }
}
