/*
 * Shows a title over a subtitle in a vertical layout. setData stores the data in currentData and
 * writes the plain text of each TextData into its view. Both companion functions go through
 * setData, and onPostedRun rebinds whatever currentData already holds. A click anywhere on the
 * view is handled by an ActionClickListener built from this view and 7.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A title with its subtitle; a tap goes to [interaction] with the snippet's data. */
class ZV3ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        fun applyData(view: ZV3ImageTextSnippetType19, data: V3ImageTextSnippetDataType19?) {
            view.setData(data)
        }

        /** Runs once the snippet is laid out: binds its data again at the measured size. */
        fun onPostedRun(view: ZV3ImageTextSnippetType19) {
            // If currentData is still null, as before any setData, this clears both texts.
            view.setData(view.currentData)
        }
    }

    interface Interaction {
        fun onZV3ImageTextSnippetType19Clicked(data: V3ImageTextSnippetDataType19?)
    }

    /**
     * Written by every setData call, null included, and read back by onPostedRun.
     */
    var currentData: V3ImageTextSnippetDataType19? = null
        private set

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        setOnClickListener(ActionClickListener(this, 7))
    }

    fun setData(data: V3ImageTextSnippetDataType19?) {
        currentData = data
        // Only the text string of each TextData is used here. A null TextData or a null text
        // empties its view.
        title.text = data?.titleData?.text
        subtitle.text = data?.subtitleData?.text
    }
}

/**
 * This is a plain class, not a data class, so two instances are equal only if they are the same
 * object.
 */
class V3ImageTextSnippetDataType19(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null
) : UniversalRvData, Serializable
