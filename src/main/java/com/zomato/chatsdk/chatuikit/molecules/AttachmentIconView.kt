/*
 * An icon-font text view for one attachment choice: it draws the icon of the AttachmentIconData
 * set on it and keeps that data. Its Interaction reports an icon type as a plain string.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** One attachment choice of the chat input (camera, gallery, document...). */
class AttachmentIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZIconFontTextView(context, attrs) {

    fun interface Interaction {
        fun onAttachmentIconClicked(iconType: String)
    }

    var interaction: Interaction? = null

    var data: AttachmentIconData? = null
        private set

    /**
     * Stores the data before drawing its icon; null data passes a null icon to setIconData.
     */
    fun setData(data: AttachmentIconData?) {
        this.data = data
        AtomicViewUtils.setIconData(this, data?.icon)
    }
}
