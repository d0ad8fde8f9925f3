package com.zomato.library.locations.address.snippets.locationsnippetinputtype1

import android.content.Context
import android.util.AttributeSet
import com.zomato.library.locations.address.snippets.LocationSnippetBaseView
import com.zomato.library.locations.address.snippets.LocationSnippetData

/** The row that looks like the search input ("Search for area, street name..."); a tap opens the search. */
class LocationSnippetInputType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : LocationSnippetBaseView(context, attrs, defStyleAttr) {

    val data: LocationSnippetData? get() = locationData

    override fun onContainerClicked() {
        listener?.onLocationSnippetInputType1Click(data)
    }

    interface Interaction {
        fun onLocationSnippetInputType1Click(data: LocationSnippetData?)
    }
}
