/*
 * Reuses the shared image, title and subtitle view for snackbar type 2 and makes the whole view
 * tappable.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type2

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickHandler
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Snackbar type 2: its image, title and subtitle; a tap goes to the [interaction]. */
class SnackbarType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<SnackbarType2Data>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onSnackbarClick()
    }

    var interaction: Interaction? = null

    init {
        // The listener is set once, at construction, using SnippetClickHandler type 10 around this
        // view. It is in place before any interaction is assigned.
        setOnClickListener(SnippetClickHandler(this, 10))
    }
}

/**
 * Adds no fields to ListingSnippetData; it only gives the view its data type.
 */
class SnackbarType2Data : ListingSnippetData()
