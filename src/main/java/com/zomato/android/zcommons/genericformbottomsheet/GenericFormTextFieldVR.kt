/*
 * Renders one text field row of the form sheet. createViewHolder builds a LinearLayout holding a
 * title and an edit text inside a TextInputLayout. bindView resets that holder for the new item,
 * detaching the previous watcher before setting the bound text and attaching a fresh one
 * afterwards. The holder's field and watcher are the state shared between binds: the watcher reads
 * field when it fires, and the next bind removes watcher.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * A text field of the form sheet: its title, the box with its placeholder and the value typed so
 * far. Each change goes to [onTextChanged]; a field found wrong (by a change, or by a submit of
 * the form) shows its error text.
 */
class GenericFormTextFieldVR(
    private val onTextChanged: (field: TextFieldData, text: String) -> Unit
) : ViewRenderer<TextFieldData, GenericFormTextFieldVR.ViewHolder>(TextFieldData::class.java) {

    /**
     * Views are built in code, not inflated; field and watcher carry state from one bind to the
     * next.
     */
    class ViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = ZTextView(root.context)
        val inputLayout = TextInputLayout(root.context)
        val editText = TextInputEditText(inputLayout.context)
        /**
         * The item last bound. The watcher reads it when it fires, so a recycled holder reports
         * edits against its current item.
         */
        var field: TextFieldData? = null
        /**
         * The listener now on editText, kept so the next bind can remove it.
         */
        var watcher: TextWatcher? = null

        init {
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Base spacing on the left and right only, none above or below.
            root.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base).let { root.setPadding(it, 0, it, 0) }
            inputLayout.addView(editText)
            root.addView(title)
            root.addView(inputLayout)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(LinearLayout(parent.context))

    override fun bindView(item: TextFieldData, holder: ViewHolder) {
        holder.field = item
        // Removing the old watcher before setText means the bound text does not reach
        // onTextChanged as if typed. Without this, watchers would also pile up on a recycled
        // holder.
        holder.watcher?.let { holder.editText.removeTextChangedListener(it) }
        AtomicViewUtils.setTextData(holder.title, ZTextData.create(23, item.title))
        holder.inputLayout.hint = item.placeholder?.text
        // Both "number" and "numeric" give digits; a null or unknown type falls back to plain
        // text.
        holder.editText.inputType = when (item.inputType) {
            "number", "numeric" -> InputType.TYPE_CLASS_NUMBER
            "phone" -> InputType.TYPE_CLASS_PHONE
            "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            else -> InputType.TYPE_CLASS_TEXT
        }
        // Length is capped only when shouldExceedCharLimitAllowed is exactly false: maxTextLength
        // 10 then stops input at 10 characters. The empty array clears a cap left by an earlier
        // bind.
        holder.editText.filters = item.maxTextLength?.takeIf { item.shouldExceedCharLimitAllowed == false }
            ?.let { arrayOf<InputFilter>(InputFilter.LengthFilter(it)) } ?: emptyArray()
        // Either flag set to true disables the box; nulls leave it editable.
        holder.editText.isEnabled = item.isReadOnly != true && item.isInactive != true
        holder.editText.setText(item.text?.text)
        showError(holder, item)
        holder.watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The callback runs first, so showError reads field.isValid as the callback left
                // it.
                val field = holder.field ?: return
                onTextChanged(field, s?.toString().orEmpty())
                showError(holder, field)
            }
        }.also { holder.editText.addTextChangedListener(it) }
    }

    private fun showError(holder: ViewHolder, field: TextFieldData) {
        // Only isValid exactly false shows an error. A blank errorText still puts the layout into
        // its error state through the single space, with no message.
        holder.inputLayout.error = if (field.isValid == false) field.errorText?.text ?: " " else null
    }
}
