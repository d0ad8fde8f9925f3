package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.ZTagLayout

/** Tag layout type 5: a selectable tag row whose tap goes to the [interaction]. */
class ZTagLayout5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ZTagLayout(context, attrs, defStyleAttr), DataBindable<ZTagLayout5.Data> {

    interface Interaction {
        fun onZTagLayout5Clicked(data: Data?)
    }

    /** The tag, with [rvItemData] the list row it belongs to. */
    class Data(val tagData: TagData? = null, val isSelected: Boolean = false) : BaseSnippetData() {
        @Transient
        var rvItemData: UniversalRvData? = null
    }

    var currentData: Data? = null
        private set

    override fun setData(data: Data?) {
        currentData = data
        isSelected = data?.isSelected == true
        bindTag(data?.tagData)
    }

    companion object {
        /** Draws [view]'s tag again from its data. */
        @JvmStatic
        fun refreshTags(view: ZTagLayout5) = view.setData(view.currentData)
    }
}
