/*
 * Binds each emitted snippet data, null included, to the secondary image-text snippet in the
 * fragment's binding, and is skipped while the binding or snippet view is null.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

import kotlin.jvm.internal.Lambda

internal class WriteReviewFragmentObserveViewElements25(
    private val fragment: WriteReviewFragment
) : Lambda<Unit>(1), Function1<V2ImageTextSnippetDataType10?, Unit> {
    override fun invoke(data: V2ImageTextSnippetDataType10?) {
        fragment.binding?.secondaryImageTextSnippet?.setData(data)
    }
}
