/*
 * Binds TagLayoutDataType5 onto the inherited single-tag frame. setData stores the item, copies
 * its isSelected flag onto the view's selected state and passes its tag to bindTag, which hides
 * the frame when the tag is null. Clicks go to a ViewClickDispatcher built from this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.subscription.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.ZTagLayout

/** Tag layout type 5 (see [TagLayoutDataType5]): a selectable tag row whose tap goes to the [interaction]. */
class ZTagLayout5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ZTagLayout(context, attrs, defStyleAttr), DataBindable<TagLayoutDataType5> {

    interface Interaction {
        fun onZTagLayout5Clicked(data: TagLayoutDataType5?)
    }

    var currentData: TagLayoutDataType5? = null
        private set

    init {
        setOnClickListener(ViewClickDispatcher(this, 28))
    }

    override fun setData(data: TagLayoutDataType5?) {
        currentData = data
        // A null item counts as not selected, so a rebound view never keeps an earlier selected
        // state.
        isSelected = data?.isSelected == true
        bindTag(data?.tagData)
    }

    /**
     * refreshTags calls setData again on the stored currentData, so the view is rebound from the
     * same item without its caller holding the data.
     */
    companion object {
        /** Draws [view]'s tag again from its data. */
        @JvmStatic
        fun refreshTags(view: ZTagLayout5) = view.setData(view.currentData)
    }
}
