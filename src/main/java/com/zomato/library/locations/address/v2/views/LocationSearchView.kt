/*
 * Builds a location search row from LocationSearchViewData and reports taps to a
 * LocationSearchInteraction. The row holds a title, a read-only search field, error text and an
 * optional right button. setData runs the setup steps in order. The right-button step comes last
 * because it decides whether the field is enabled at all. A null hint or text keeps whatever was
 * shown before.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.AnimationUtility.AnimationHelper

class LocationSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: LocationSearchInteraction? = null
): ConstraintLayout(context, attrs), DataBindable<LocationSearchViewData> {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    val rightButton: ZButton
    val searchField: ZTextInputField
    val errorText: ZTextView
    val titleText: ZTextView

    init {
        // With this as root, the layout is attached and this view is returned, so the params set
        // below apply to the whole search view.
        val view = inflate(context, R.layout.location_search_view, this)
        rightButton = findViewById(R.id.btn_right)
        searchField = findViewById(R.id.et_search)
        errorText = findViewById(R.id.tv_error)
        titleText = findViewById(R.id.tv_title)

        view.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The field is not focusable but is clickable, so taps go to the click listener instead of
        // opening a keyboard. The multi-line flag lets long text wrap.
        searchField.editText.isFocusable = false
        searchField.editText.isClickable = true
        searchField.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    override fun setData(data: LocationSearchViewData?) {
        // Null data is ignored, and the current state is left untouched.
        if(data == null) return

        setupSearchEditText(data)
        setupTitle(data)
        setupText(data)
        setupErrorText(data)
        setupRightButton(data)
    }

    private fun setupSearchEditText(data: LocationSearchViewData) {
        data.hint?.text?.let {
            searchField.editText.hint = it
        }
        // The listener captures this binding's data, so each setData replaces it. It fires only
        // while setupRightButton leaves the field enabled.
        searchField.editText.setOnClickListener {
            interaction?.onSearchClicked(data)
        }
    }

    private fun setupTitle(data: LocationSearchViewData) {
        val titleData = data.title

        // The title is hidden when either the title or its text is null.
        if (titleData == null || titleData.text == null) {
            titleText.visibility = GONE
        } else {
            titleText.visibility = VISIBLE
            titleText.text = titleData.text
        }
    }

    private fun setupText(data: LocationSearchViewData) {
        // A null text leaves the previous text in place rather than clearing it.
        data.text?.text?.let {
            searchField.editText.setText(it)
        }
    }

    private fun setupErrorText(data: LocationSearchViewData) {
        val showError = data.shouldShowErrorText
        // The error shows only when the flag is true and the error text is non-null; the flag with
        // no text still hides it. The animation replays on every bind that shows it.
        if (!showError) {
            errorText.visibility = GONE
        } else {
            val errorTextData = data.errorText
            errorTextData?.text?.let {
                errorText.visibility = VISIBLE
                errorText.setText(it)
                AnimationHelper.animateView(errorText)
            } ?: run {
                errorText.visibility = GONE
            }
        }
    }

    private fun setupRightButton(data: LocationSearchViewData) {
        val buttonData = data.rightButton
        // With a button, the field is enabled and black, and its right padding becomes size_72.
        // Without one, the field is disabled and grey 600, padded with sushi_spacing_extra, and
        // the button is hidden, so no tap reaches the interaction.
        if (buttonData != null) {
            searchField.editText.isClickable = true
            searchField.editText.isEnabled = true
            searchField.setEditTextColor(ResourceUtils.getColor(R.color.sushi_black))
            searchField.editText.setPadding(
                searchField.editText.paddingLeft,
                searchField.editText.paddingTop,
                ResourceUtils.getDimensionPixelOffset(R.dimen.size_72),
                searchField.editText.paddingBottom
            )
            rightButton.visibility = VISIBLE
            rightButton.setData(buttonData)
            rightButton.setOnClickListener {
                interaction?.onSearchClicked(data)
            }
        } else {
            searchField.editText.isClickable = false
            searchField.editText.isEnabled = false
            searchField.setEditTextColor(ResourceUtils.getColor(R.color.sushi_grey_600))
            searchField.editText.setPadding(
                searchField.editText.paddingLeft,
                searchField.editText.paddingTop,
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                searchField.editText.paddingBottom
            )
            rightButton.visibility = GONE
        }
    }
}
