/*
 * Shows one quick-reply pill as its own text. The data is parsed by Gson from "title" and
 * "action". setData keeps it in pillData and writes the title into this view. The interaction is
 * fixed at construction.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** A quick-reply pill under the chat input; a tap sends its reply. */
class QuickPillItemView(context: Context, val interaction: Interaction) : AppCompatTextView(context) {

    data class QuickPillData(
        @Expose @SerializedName("title") val title: TextData?,
        @Expose @SerializedName("action") val action: ChatBaseAction?
    ) : Serializable

    fun interface Interaction {
        fun onQuickPillClicked(data: QuickPillData)
    }

    /**
     * Only setData writes it; null until the first call.
     */
    var pillData: QuickPillData? = null
        private set

    fun setData(data: QuickPillData?) {
        pillData = data
        // The pill is itself the TextView, so the title goes straight onto this view.
        AtomicViewUtils.setTextData(this, data?.title)
    }
}
