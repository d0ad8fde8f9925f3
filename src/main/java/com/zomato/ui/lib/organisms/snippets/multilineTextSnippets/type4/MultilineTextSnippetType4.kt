/*
 * Binds a title, a subtitle and a right-hand text and button whose content follows the data's
 * current state, masked or unmasked. setData stores the data and bindRightState picks the state to
 * show. The button reports that state's click action, flips currentState inside the data object
 * itself and rebinds, so the flip persists if the same data is bound again.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Multiline text snippet type 4 (see [MultilineTextSnippetDataType4]): title and subtitle, and at
 * the right the text of the state the data's current state names, with that state's button.
 */
class MultilineTextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType4> {

    interface Interaction {
        fun handleMultilineTextSnippetType4ClickAction(clickAction: ActionItemData?)
    }

    val maskedStateType = "masked"
    val unMaskedStateType = "unmasked"

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    /** The right text (its first child) and the state's button. */
    val textContainer = LinearLayout(context)
    val rightButton = ZButton(context)

    private var currentData: MultilineTextSnippetDataType4? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        textContainer.addView(ZTextView(context))
        textContainer.addView(rightButton)
        addView(textContainer)
        rightButton.setOnClickListener {
            val right = currentData?.rightContainer
            // Reads the state before flipping, so the action sent is that of the button the user
            // saw.
            val state = if (right?.currentState == unMaskedStateType) right.unMaskedState else right?.maskedState
            interaction?.handleMultilineTextSnippetType4ClickAction(state?.buttonData?.clickAction)
            // Any value other than "unmasked", null included, counts as masked and flips to
            // "unmasked"; "masked" becomes "unmasked", and a second tap returns it to "masked".
            right?.currentState = if (right?.currentState == unMaskedStateType) maskedStateType else unMaskedStateType
            bindRightState()
        }
    }

    override fun setData(data: MultilineTextSnippetDataType4?) {
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
        // Must come before bindRightState, which reads currentData.
        currentData = data
        bindRightState()
    }

    private fun bindRightState() {
        val right = currentData?.rightContainer
        val state = if (right?.currentState == unMaskedStateType) right.unMaskedState else right?.maskedState
        // Relies on init adding the ZTextView as the container's first child; the cast fails if
        // that order changes.
        AtomicViewUtils.setTextData(textContainer.getChildAt(0) as ZTextView, state?.titleData)
        rightButton.setButtonData(state?.buttonData)
    }
}
