package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/** New texts for a promise time header; what the widget leaves out (colour, font) stays as the header had it. */
object PromiseTimeSnippetUtils {

    @JvmStatic
    fun getTitleData(title: String?, titleColor: ColorData?, snippet: ImageTextSnippetDataTypePromiseTime): TextData =
        (snippet.titleData?.copy() ?: TextData()).apply {
            text = title
            color = titleColor ?: color
        }

    @JvmStatic
    fun getSubtitleData(subtitle: String?, snippet: ImageTextSnippetDataTypePromiseTime): TextData =
        (snippet.subtitleData?.copy() ?: TextData()).apply { text = subtitle }
}
