/*
 * Applies each emitted GradientColorData as the recycler container's gradient background. Nothing
 * happens while that container view is null.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

internal class SearchV14FragmentObserveColorLD2(private val fragment: SearchV14Fragment) : (GradientColorData) -> Unit {
    override fun invoke(it: GradientColorData) {
        fragment.recyclerContainer?.let { container ->
            AtomicViewUtils.setGradientBackground(container, it)
        }
    }
}
