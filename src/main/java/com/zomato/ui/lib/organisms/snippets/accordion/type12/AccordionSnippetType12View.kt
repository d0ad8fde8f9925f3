/*
 * Declares the type 12 accordion's view, a plain LinearLayout, and the callback its item taps go
 * to; interaction may be null or replaced later.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type12

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The type-12 accordion snippet; item taps go to [interaction]. */
class AccordionSnippetType12View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the tapped item's click action, which may be null.
     */
    interface Interaction {
        fun onAccordionSnippetType12ItemClicked(clickAction: ActionItemData?)
    }
}
