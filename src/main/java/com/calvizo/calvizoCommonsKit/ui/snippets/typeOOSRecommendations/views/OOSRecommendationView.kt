package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A tab of the out-of-stock recommendations; a selected tab shows as selected. */
class OOSRecommendationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var state: OOSTabState = OOSTabState.UNSELECTED
        set(value) {
            field = value
            isSelected = value == OOSTabState.SELECTED
        }
}
