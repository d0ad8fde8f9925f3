package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

/** A pill of a row of pills; a tap tells the row's [TypePillListener] the pill's [position]. */
class TypePillSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZTextView(context, attrs) {

    /** Hears which pill of the row was tapped. */
    interface TypePillListener {
        fun onTypePillClicked(position: Int)
    }

    /** This pill's place in its row. */
    var position: Int = 0
}
