package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** One attachment choice of the chat input (camera, gallery, document...). */
class AttachmentIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZIconFontTextView(context, attrs) {

    data class AttachmentIconData(
        @Expose @SerializedName("type") val iconType: String?,
        @Expose @SerializedName("icon") val icon: IconData?
    ) : Serializable

    fun interface Interaction {
        fun onAttachmentIconClicked(iconType: String)
    }

    var interaction: Interaction? = null

    var data: AttachmentIconData? = null
        private set

    fun setData(data: AttachmentIconData?) {
        this.data = data
        AtomicViewUtils.setIconData(this, data?.icon)
    }
}
