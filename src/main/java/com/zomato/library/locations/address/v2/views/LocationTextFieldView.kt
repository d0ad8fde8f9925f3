package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldItemViewModel

/**
 * An address form field that is picked rather than typed: [viewModel] is the field's row and
 * [clickableView] the inner view whose own click opens the picker.
 */
class LocationTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var viewModel: AddressFieldItemViewModel? = null

    var clickableView: View? = null
}
