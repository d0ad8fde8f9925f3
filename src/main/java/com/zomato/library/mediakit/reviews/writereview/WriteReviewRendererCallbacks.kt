/*
 * Implements the snippet interaction by passing each of its five callbacks, with their possibly
 * null data, straight to the WriteReviewFragment method of the same name, and returning whatever
 * that method returns. A renderer can therefore be handed this interface while the fragment does
 * the work.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetType10Interaction

/**
 * The taps of the snippets in the write-review page's list, handed to the page.
 */
class WriteReviewRendererCallbacks(
    private val fragment: WriteReviewFragment,
) : V2ImageTextSnippetType10Interaction {
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) = fragment.onImageTextType7V10ActionClick(data)

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) = fragment.onBottomButtonClicked(data)

    override fun onV2ImageTextSnippetType10TopButtonClicked(p0: V2ImageTextSnippetDataType10?) = fragment.onV2ImageTextSnippetType10TopButtonClicked(p0)

    override fun onV2ImageTextSnippetType10StepperIncrement(p0: V2ImageTextSnippetDataType10?) = fragment.onV2ImageTextSnippetType10StepperIncrement(p0)

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) = fragment.onV2ImageTextType10RightAction2Click(data)
}
