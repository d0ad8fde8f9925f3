package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** Input text type 4: a text field with a hint above it ([hintView]) that shrinks once the field is used. */
class ZInputTextType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var hintView: ZTextView? = ZTextView(context)

    val inputField: ZTextInputField = ZTextInputField(context)

    init {
        orientation = VERTICAL
        addView(hintView)
        addView(inputField)
        // The hint row shows only with words: empty, it would be a blank line over the field.
        hintView?.visibility = GONE
        hintView?.doAfterTextChanged { hintView?.visibility = if (it.isNullOrEmpty()) GONE else VISIBLE }
    }

    /** Applies a partial update: [InputSnippetType4Payload.StateChanged] enables or disables the input. */
    fun handlePayload(payload: InputSnippetType4Payload) {
        when (payload) {
            is InputSnippetType4Payload.StateChanged -> {
                isEnabled = payload.isEnabled
                inputField.isEnabled = payload.isEnabled
            }
        }
    }

    /** The snippet's action; it takes taps again once the hint has settled. */
    var actionView: android.view.View? = null

    /** Colours the hint ([isHint]) or the typed text with [color]. */
    fun updateColor(color: Int, isHint: Boolean) {
        if (isHint) hintView?.setTextColor(color) else inputField.editText.setTextColor(color)
    }

    companion object {
        /** Run as the hint starts to shrink: the action takes no taps until it has settled. */
        @JvmStatic
        fun runDeferredUpdate(view: ZInputTextType4) {
            view.actionView?.isClickable = false
        }
    }

    /** Whether the page around the snippet shows its V4 look. */
    var isV4Mode: Boolean = false

    /** Applies [payload]: an [InputSnippetType4Payload] or an [InputTextType4Payload]. */
    fun setPayload(payload: Any) {
        when (payload) {
            is InputSnippetType4Payload -> handlePayload(payload)
            is InputTextType4Payload.V4Mode -> isV4Mode = payload.isV4
        }
    }

    /** The [inputField] by the name click handlers use. */
    val zTextInputField: ZTextInputField? get() = inputField
}
