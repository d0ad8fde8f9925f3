package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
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
        editText.isSingleLine = maxLines == 1
        editText.maxLines = maxLines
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

    /**
     * [editText] has no id, so Android keeps none of its text over a turn: the field keeps it itself, under its own id
     * (a field without one keeps nothing, as any view), and its child is not saved or restored on its own.
     */
    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable(STATE_SUPER, super.onSaveInstanceState())
        putString(STATE_TEXT, inputText)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) return super.onRestoreInstanceState(state)
        super.onRestoreInstanceState(state.getParcelable(STATE_SUPER))
        state.getString(STATE_TEXT)?.let { editText.setText(it) }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    /** [editText] under the name some pages read it by. */
    val inputEditText: EditText get() = editText

    private companion object {
        const val STATE_SUPER = "super"
        const val STATE_TEXT = "text"
    }
}
