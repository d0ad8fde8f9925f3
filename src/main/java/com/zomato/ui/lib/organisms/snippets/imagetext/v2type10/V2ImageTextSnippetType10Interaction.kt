package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

/** What a screen does on the taps of an image text snippet v2 type 10. */
interface V2ImageTextSnippetType10Interaction {
    /** The snippet or its right button was tapped. */
    fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)

    /** The second right button was tapped. */
    fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)

    fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)

    fun onV2ImageTextSnippetType10TopButtonClicked(p0: V2ImageTextSnippetDataType10?)

    fun onV2ImageTextSnippetType10StepperIncrement(p0: V2ImageTextSnippetDataType10?)
}
