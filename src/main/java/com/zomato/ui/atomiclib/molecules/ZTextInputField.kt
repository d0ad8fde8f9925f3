package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A text input: an edit text that can be made read-only, with the text watcher of its owner.
 */
open class ZTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val editText: EditText = EditText(context)

    private var textWatcher: TextWatcher? = null

    /** The text typed so far. */
    val inputText: String get() = editText.text?.toString().orEmpty()

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setEditTextColor(color: Int) {
        editText.setTextColor(color)
    }

    /** A field that is not editable shows its text but takes no input or focus. */
    fun setEditable(editable: Boolean) {
        editText.isFocusable = editable
        editText.isFocusableInTouchMode = editable
        editText.isCursorVisible = editable
    }

    fun setMaxLines(maxLines: Int) {
        editText.maxLines = maxLines
        editText.isSingleLine = maxLines == 1
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    /** Replaces the watcher set before, if any, with [watcher]. */
    fun setTextWatcher(watcher: TextWatcher?) {
        textWatcher?.let { editText.removeTextChangedListener(it) }
        textWatcher = watcher
        watcher?.let { editText.addTextChangedListener(it) }
    }

    override fun setTextAlignment(textAlignment: Int) {
        super.setTextAlignment(textAlignment)
        editText.textAlignment = textAlignment
    }

    /** [editText] under the name some pages read it by. */
    val inputEditText: EditText get() = editText
}
