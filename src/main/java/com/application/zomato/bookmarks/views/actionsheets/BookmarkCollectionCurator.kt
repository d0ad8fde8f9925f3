package com.application.zomato.bookmarks.views.actionsheets

import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.textfield.TextFieldData

/** Turns the rows of the bookmark collection page into the sheet's snippet data. */
class BookmarkCollectionCurator {

    /**
     * The snippet of a text field: its title in the font of [textData], its placeholder as hint and
     * the server's value (else the text of [textData]) as the text typed so far.
     */
    fun getInitTextInputField(field: TextFieldData, textData: ZTextData): BookmarkCollectionTextInputSnippetData =
        BookmarkCollectionTextInputSnippetData(
            ZTextData.create(textData.type, field.title),
            field.placeholder?.text,
            field.text?.text ?: textData.text?.toString()
        ).apply { key = field.id }

    /** The spacing of a row from dimension resources (left, top, right, bottom); a null side has none. */
    fun getSpacingConfiguration(left: Int?, top: Int?, right: Int?, bottom: Int?): SpacingConfiguration {
        val leftSpacing = left?.let { ResourceUtils.getDimensionPixelOffset(it) } ?: 0
        val topSpacing = top?.let { ResourceUtils.getDimensionPixelOffset(it) } ?: 0
        val rightSpacing = right?.let { ResourceUtils.getDimensionPixelOffset(it) } ?: 0
        val bottomSpacing = bottom?.let { ResourceUtils.getDimensionPixelOffset(it) } ?: 0
        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int = leftSpacing
            override fun getTopSpacing(): Int = topSpacing
            override fun getRightSpacing(): Int = rightSpacing
            override fun getBottomSpacing(): Int = bottomSpacing
        }
    }
}
