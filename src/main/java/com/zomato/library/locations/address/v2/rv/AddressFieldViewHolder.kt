package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldItemViewModel
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection

/**
 * One text field of an address form. Edits are kept trimmed in inputText and reported to the
 * interaction (FieldTextWatcher, FieldFocusListener) under the field's identifier.
 */
class AddressFieldViewHolder(
    context: Context,
    val interaction: AddressFieldItemViewModel.AddressFieldInteraction?,
) : FrameLayout(context), DataBindable<AddressField> {

    /** The bound field, held by its item view model. */
    var tagWithText: AddressFieldItemViewModel? = interaction?.let { AddressFieldItemViewModel(it) }

    var inputText: String = ""

    val inputLayout: TextInputLayout
    val editText: TextInputEditText

    init {
        LayoutInflater.from(context).inflate(R.layout.location_address_field, this, true)
        inputLayout = findViewById(R.id.address_field_layout)
        editText = findViewById(R.id.address_field_edit_text)
        editText.addTextChangedListener(FieldTextWatcher(this))
        editText.onFocusChangeListener = FieldFocusListener(this)
    }

    override fun setData(data: AddressField?) {
        tagWithText?.setItem(data)
        inputLayout.hint = data?.hint
        if (editText.text?.toString() != data?.text) {
            editText.setText(data?.text)
        }
    }

    /** Drawn over the field while it cannot be edited; hidden by default. */
    val disabledView: View = View(context).also {
        it.visibility = View.GONE
        it.isClickable = true
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The tag this field belongs to, when the field is a tag's own. */
    var tagWithSelection: AddressTagWithSelection? = null

    /** Shown while the field's tag is the picked one; hidden by default. */
    val selectionIndicator: View = View(context).also {
        it.visibility = View.GONE
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The field's input view, which holds [editText]. */
    val editAddress: AddressFieldViewHolder
        get() = this

    /** The button at the field's right end: its input layout's end icon while one shows, else null. */
    fun getRightButton(): View? =
        if (inputLayout.isEndIconVisible) inputLayout.findViewById(R.id.text_input_end_icon) else null

    /** Whether the field shows an error line; the field's own input layout holds it. */
    var isErrorEnabled: Boolean
        get() = inputLayout.isErrorEnabled
        set(value) {
            inputLayout.isErrorEnabled = value
        }

    /** The error shown under the field, null for none. */
    var error: CharSequence?
        get() = inputLayout.error
        set(value) {
            inputLayout.error = value
        }
}
