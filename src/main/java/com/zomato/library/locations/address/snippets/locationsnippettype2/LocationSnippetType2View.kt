package com.zomato.library.locations.address.snippets.locationsnippettype2

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.loginConsent.ClickActionListener
import com.zomato.library.locations.address.snippets.LocationSnippetBaseView
import com.zomato.library.locations.address.snippets.LocationSnippetData

/** The view of [LocationSnippetData]: the row and its right icon report their taps apart. */
class LocationSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LocationSnippetBaseView(context, attrs, defStyleAttr) {

    val currentData: LocationSnippetData? get() = locationData

    val snippetData: LocationSnippetData? get() = locationData

    override fun onContainerClicked() {
        interaction?.onLocationSnippetType2Clicked(currentData)
    }

    override fun onRightIconClicked() = ClickActionListener(this, 21).onClick(this)

    interface Interaction {
        fun onLocationSnippetType2Clicked(data: LocationSnippetData?)
        fun onLocationSnippetType2RightIconClicked(data: LocationSnippetData?)
    }
}

/** The same row, by the name the location page's dispatchers use. */
typealias LocationSnippetViewType2 = LocationSnippetType2View
