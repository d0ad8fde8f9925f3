package com.application.zomato.bookmarks.views.actionsheets

import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import java.util.SortedSet

/**
 * The params of saving a bookmark to collections: [selectedParams] holds, per key, the values the
 * sheet shows now; [savedParams] the sorted values the page opened with, to tell whether the user
 * changed anything.
 */
class BookmarkSaveCollectionParamBuilder {

    val selectedParams: HashMap<String, ArrayList<String>> = HashMap()

    val savedParams: HashMap<String, SortedSet<String>> = HashMap()

    companion object {
        /** The key the postback params of the picked collections are sent under. */
        const val KEY_POSTBACK_PARAMS = "postback_params"

        /** Adds the typed text of [data] under its key; a field without key or text adds nothing. */
        @JvmStatic
        fun addTextInputParams(params: HashMap<String, ArrayList<String>>, data: BookmarkCollectionTextInputSnippetData) {
            val key = data.key ?: return
            val text = data.text ?: return
            params.getOrPut(key) { ArrayList() }.add(text)
        }

        /** Adds the postback params of [data] when the collection is picked. */
        @JvmStatic
        fun addSelectionParams(params: HashMap<String, ArrayList<String>>, data: BookmarkCollectionSelectionSnippetData) {
            val postbackParams = data.postbackParams ?: return
            if (data.isSelected) {
                params.getOrPut(KEY_POSTBACK_PARAMS) { ArrayList() }.add(postbackParams)
            }
        }

        /** Adds whether the collection is kept private ("1" or "0") under the switch's key. */
        @JvmStatic
        fun addPrivateSectionParams(params: HashMap<String, ArrayList<String>>, data: BookmarkCollectionPrivateSnippetData) {
            val key = data.key ?: return
            params[key] = arrayListOf(if (data.isSelected) "1" else "0")
        }
    }
}
