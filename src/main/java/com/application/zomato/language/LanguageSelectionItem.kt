/*
 * A frame holding one TextView for a single language. setData records the language for click
 * handling and shows its native name, falling back to the English name.
 */
package com.application.zomato.language

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/** One language of a language list ([cellClickData]); a tap on it is told to [onSuggestionsClickedListener]. */
class LanguageSelectionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnItemClickedListener {
        fun onItemClicked(data: LanguageData?)
    }

    var onSuggestionsClickedListener: OnItemClickedListener? = null

    /**
     * Only setData changes it.
     */
    var cellClickData: LanguageData? = null
        private set

    private val nameView = TextView(context)

    init {
        addView(nameView)
    }

    fun setData(data: LanguageData?) {
        cellClickData = data
        // Only a null native name falls back; an empty one shows as empty, and with both names
        // null the text is cleared.
        nameView.text = data?.nativeName ?: data?.name
    }
}
