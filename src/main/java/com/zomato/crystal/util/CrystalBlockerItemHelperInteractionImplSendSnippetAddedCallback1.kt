/*
 * Callback that places the starting point of the scratch-card intro animation over the image of
 * the matching blocker snippet, then starts the animation. It reads all of its state from the
 * outer object's scratch-card helper: the blocker data, the host's recycler view and adapter, and
 * the intro view's current data. With no blocker data it does nothing, and with no animation data
 * it hides the intro view instead.
 */
package com.zomato.crystal.util

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimViewData

internal class CrystalBlockerItemHelperInteractionImplSendSnippetAddedCallback1(private val outer: CrystalBlockerItemHelperInteractionImpl) : (RecyclerView) -> Unit {
    override fun invoke(it: RecyclerView) {
        val scratchCardHelper: ScratchCardBlockerItemHelperImpl = outer.helperProvider().scratchCardItemHelper
        val blockerData: ScratchCardBlockerDataType1? = scratchCardHelper.blockerData
        if (blockerData == null) {
            return
        }
        val helperItemHost: ScratchCardBlockerItemHelperImpl.HelperItemHost = scratchCardHelper.helperItemHost
        val recyclerView: RecyclerView? = helperItemHost.getRecyclerView()
        val helperAdapter: HelperAdapter? = helperItemHost.getHelperAdapter()
        val scratchCardIntroAnimView: ScratchCardIntroAnimView? = scratchCardHelper.introAnimView
        val animViewData: ScratchCardIntroAnimViewData? = scratchCardIntroAnimView?.currentData
        if (animViewData == null) {
            scratchCardHelper.hideIntroAnimView()
            return
        }
        // Finds the adapter row whose id equals the blocker's snippetId; with no adapter or no
        // match the position is -1.
        val position = helperAdapter?.items?.indexOfFirst { data: UniversalRvData -> data is IdentifiableData && data.id == blockerData.snippetId } ?: -1
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        val holderItemView: View? = holder?.itemView
        val holderBindingItemView = holderItemView as? ZV2ImageTextSnippetType44
        val imageView = holderBindingItemView?.findViewById<ImageView>(R.id.image)
        // getLocationInWindow fills this array with x then y. If no holder, snippet view or image
        // was found, the array stays at 0, 0.
        val imageCoordinates = IntArray(2)
        imageView?.getLocationInWindow(imageCoordinates);
        val imageX = imageCoordinates[0].toFloat()
        val imageY = imageCoordinates[1].toFloat()
        val imageSmallWidth = animViewData.imageSmallWidth
        val imageSmallHeight = animViewData.imageSmallHeight
        val imageLargeWidth = animViewData.imageLargeWidth
        val imageLargeHeight = animViewData.imageLargeHeight
        // Moves the small image's start back by the scaled size difference and the helper's
        // offset. With imageX 300, large width 200, small width 80, scale factor 0.5 and offset
        // 10, this gives 300 - 60 - 10 = 230.
        animViewData.imageSmallX =
            imageX - (imageLargeWidth - imageSmallWidth) * animViewData.imageTransitionScaleFactor - scratchCardHelper.offset
        animViewData.imageSmallY =
            imageY - (imageLargeHeight - imageSmallHeight) * animViewData.imageTransitionScaleFactor - scratchCardHelper.offset
        // Starts only after both small coordinates are written, so the animation uses the new
        // position.
        scratchCardHelper.introAnimView?.startAnimation()
    }
}
