package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * The watcher of the digit field at [position] of [fields] (of [length] digits, [isPin] for the pin):
 * a typed digit moves on to the next field, and the claim button follows whether the page can submit.
 */
class InputTextWatcher(
    private val fragment: GiftCardClaimFragment,
    private val fields: List<ZTextInputField>,
    private val length: Int,
    private val isPin: Boolean
) : TextWatcher {
    var position = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // The eye icon swapping the pin's masking is no typing.
        if (isPin && fragment.isHintViewClick) return
        if (!s.isNullOrEmpty() && position < length - 1) fields.getOrNull(position + 1)?.inputEditText?.requestFocus()
        fragment.updateClaimButton()
    }
}

/** The delete key in the empty digit field at [position] of [fields] goes back to the field before. */
class InputKeyListener(private val fragment: GiftCardClaimFragment, private val fields: List<ZTextInputField>) : View.OnKeyListener {
    var position = 0

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event?.action != KeyEvent.ACTION_DOWN) return false
        if (fields.getOrNull(position)?.inputText?.isNotEmpty() == true || position == 0) return false
        fields.getOrNull(position - 1)?.inputEditText?.apply {
            text?.clear()
            requestFocus()
        }
        fragment.updateClaimButton()
        return true
    }
}

/** The keyboard's next key in the digit field at [position] of [fields] moves to the next field. */
class InputEditorActionListener(private val fragment: GiftCardClaimFragment, private val fields: List<ZTextInputField>) :
    TextView.OnEditorActionListener {
    var position = 0

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT) return fragment.onKeyboardAction(actionId)
        return fields.getOrNull(position + 1)?.inputEditText?.requestFocus() ?: false
    }
}

/** The keyboard actions of the gift card pages' fields; [kind] 0: the claim page's pin digits (done claims). */
class GiftCardEditorActionListener(private val target: Any?, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = when (kind) {
        0 -> (target as GiftCardClaimFragment).onKeyboardAction(actionId)
        else -> false
    }
}
