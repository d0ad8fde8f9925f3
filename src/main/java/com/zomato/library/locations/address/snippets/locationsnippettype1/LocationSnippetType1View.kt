package com.zomato.library.locations.address.snippets.locationsnippettype1

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.brandreferral.view.MultiTargetClickListener
import com.zomato.library.locations.address.snippets.LocationSnippetBaseView
import com.zomato.library.locations.address.snippets.LocationSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The view of [LocationSnippetData]. A tap goes to the right icon's action when the icon has
 * one, and to the row otherwise.
 */
class LocationSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : LocationSnippetBaseView(context, attrs, defStyleAttr) {

    val snippetData: LocationSnippetData? get() = locationData

    /** The shown place (the same as [snippetData]). */
    val item: LocationSnippetData? get() = locationData

    override fun onContainerClicked() = MultiTargetClickListener(this, 18).onClick(this)

    interface Interaction {
        fun onLocationSnippetType1RightIconClicked(action: ActionItemData)
        fun onLocationSnippetType1ContainerClicked(data: LocationSnippetData?)
    }
}

/** The same row, by the name the location page's dispatchers use. */
typealias LocationSnippetType1 = LocationSnippetType1View
