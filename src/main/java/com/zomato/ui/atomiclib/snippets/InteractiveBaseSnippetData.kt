package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The base of snippets the user acts on (taps, buttons), as opposed to display-only ones: the
 * title, subtitle and image the snippet shows and the action a tap on it runs, each null unless
 * the snippet has it.
 */
abstract class InteractiveBaseSnippetData : BaseSnippetData() {
    open val titleData: TextData? get() = null
    open val subtitleData: TextData? get() = null
    open val imageData: ImageData? get() = null
    open val clickAction: ActionItemData? get() = null
}
