package com.zomato.ui.lib.organisms.snippets.imagetext.type33

/** What a screen does on the taps and the showing of an image text snippet type 33. */
interface ImageTextSnippetType33Interaction {
    fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)

    fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)

    fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)

    fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)
}
