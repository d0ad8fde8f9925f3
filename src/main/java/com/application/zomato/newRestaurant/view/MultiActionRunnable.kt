/*
 * Runs one deferred UI action on an untyped receiver, picked by an integer case, with the payload
 * cast to whatever that case needs. Because the work happens inside run(), each case reads view
 * heights, adapter contents and attachment state at the moment it runs, not when the object was
 * built. The cases update toolbar tooltips and story status, scroll to a cooking instruction, set
 * a bottom sheet's peek height, focus a search field and open the keyboard, start item move
 * animations, and style a snippet background. A receiver or payload that does not match its case
 * throws ClassCastException.
 */
package com.application.zomato.newRestaurant.view

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.session.gauges.f_2
import com.google.firebase.perf.util.Timer
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.ItemCookingInstructionData
import com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.MoveAnimationListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ImageCountContainerSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56

/**
 * Runs one of several deferred actions, chosen by [caseIndex], on [receiver] with [payload].
 */
class MultiActionRunnable(val caseIndex: Int, val receiver: Any, val payload: Any?) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                (receiver as ResMenuCartActivity).updateToolbar()
                // The payload is cast to List<UserActionButton> without a check, so any other
                // payload type throws here.
                receiver.showButtonTooltips(payload as List<com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton>)
            }
            
            3 -> {
                receiver as AdsMediaSource
                throw NullPointerException()
            }
            
            5 -> {
                val collector = receiver as f_2
                val timer = payload as Timer

                val trace = collector.c(timer)

                // A null result is dropped instead of being added.
                if (trace != null) {
                    collector.b.add(trace)
                }

            }
            
            6 -> {
                val homeListFragment = receiver as HomeListFragment
                val storyResponsePair = payload as Resource<*>

                // The resource data must be a Pair whose first element is a String or null. Null
                // data passes a null id along with UNCLICKED status, while any other data type
                // throws.
                homeListFragment.updateStoryStatus(
                        ProgressiveImageView.Status.UNCLICKED,
                        (storyResponsePair.data as kotlin.Pair<*, *>?)?.first as String?
                )

            }
            
            7 -> {
                val menuCustomizationFragment = receiver as MenuCustomizationFragment
                val itemId = payload as String
                var indexOfCookingInstruction: Int? = null
                // Every adapter item is scanned without stopping early, so with duplicate itemIds
                // the last match wins. When nothing matches, the index stays null.
                for (index in menuCustomizationFragment.getAdapter().items.withIndex()) {
                    val currentItem = menuCustomizationFragment.getAdapter().getItem(index.index)
                    if ((currentItem as? ItemCookingInstructionData)?.itemId == itemId) {
                        indexOfCookingInstruction = index.index
                    }
                }

                val context = menuCustomizationFragment.context

                // The scroll happens only when a match exists and the fragment still has a
                // context. A layout manager that is not a LinearLayoutManager skips it silently.
                if (indexOfCookingInstruction != null && context != null) {
                    (menuCustomizationFragment.getRecyclerView().layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        indexOfCookingInstruction,
                        AtomicViewUtils.dpToPx(ResourceUtils.getDimension(R.dimen.sushi_spacing_alone), context)
                    )
                }

            }
            
            8 -> {
                val frameLayout = payload as FrameLayout
                val filtersBottomSheet = (receiver as FiltersBottomSheet)
                // The payload layout's height is read when the action runs. If that layout has not
                // been measured yet, the height is 0.
                val height = frameLayout.height

                // The sheet container is looked up inside the fragment's dialog. With no dialog,
                // or no such view, the peek height is left unchanged.
                val bottomSheet =
                        filtersBottomSheet.dialog?.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    // The false argument sets the new peek height without animating the change.
                    sheetBehavior.setPeekHeight(height, false)
                }
            }
            
            9 -> {
                val context = payload as Context
                val locationSearchBottomSheet = (receiver as GenericLocationSearchBottomSheet)

                // The action goes ahead only while the sheet is added and its activity is neither
                // finishing nor destroyed, so focus and the keyboard are never requested on a
                // window that is going away.
                val fragment = locationSearchBottomSheet.takeIf { it.isAdded }

                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val searchEditText = locationSearchBottomSheet.searchBar
                        // Focus is set first because showSoftInput needs the target view to hold
                        // focus. The keyboard service comes from the payload context, not from the
                        // fragment.
                        searchEditText?.setEditTextFocus(true)


                        (context).getSystemService(
                                Context.INPUT_METHOD_SERVICE
                        ).let { it as? InputMethodManager }?.showSoftInput(
                                locationSearchBottomSheet.searchBar?.editText, InputMethodManager.SHOW_IMPLICIT
                        )
                    }
                }

            }
            
            10 -> {
                val itemAnimator = (receiver as ZBaseItemAnimator)
                val moveInfosCopy = payload as ArrayList<ZBaseItemAnimator.MoveInfo>

                // The batch runs only if movesList still holds a list equal to it. When remove
                // returns false, nothing in the batch is animated.
                if (itemAnimator.movesList.remove(moveInfosCopy)) {

                    for (moveInfo in moveInfosCopy) {
                        val holder = moveInfo.holder
                        val view = holder.itemView
                        // Example: fromX 40 and toX 100 give deltaX 60. Only an axis with a
                        // non-zero delta gets its translation animated to 0.
                        val deltaX = moveInfo.toX - moveInfo.fromX
                        val deltaY = moveInfo.toY - moveInfo.fromY

                        if (deltaX != 0) view?.let {
                            ViewCompat.animate(it).translationX(0F)
                        }

                        if (deltaY != 0) view?.let { ViewCompat.animate(it).translationY(0F) }
                        // The holder is recorded in moveAnimations before its animation starts.
                        // MoveAnimationListener receives the animator, the holder and both deltas.
                        itemAnimator.moveAnimations.add(holder)
                        view?.let {
                            val animation = ViewCompat.animate(it)
                            animation.setDuration(itemAnimator.getMoveDuration(holder))
                            animation.setListener(
                                MoveAnimationListener(
                                    itemAnimator, holder, deltaX, deltaY, animation
                                )
                            )
                            animation.start()
                        }

                    }
                    // The batch was already removed from movesList, so clearing it only empties
                    // the payload list once every animation has been set up.
                    moveInfosCopy.clear()

                }
            }
            
            else -> {
                // Any case not listed above, for example 1, 2 or 4, ends up here and must have an
                // ImageCountContainerSnippet as its receiver.
                val snippetView = (receiver as ImageCountContainerSnippet)
                val data = payload as V2ImageTextSnippetDataType56?

                AtomicViewUtils.setRoundedRectBackground(
                        snippetView,
                        (AtomicViewUtils.resolveColor(snippetView.context, data?.getBgColor())
                            ?: snippetView.resources.getColor(R.color.sushi_white)),
                        (snippetView.height / 2).toFloat(), (AtomicViewUtils.resolveColor(
                        snippetView.context, data?.getBorderColor()
                )
                        ?: snippetView.resources.getColor(R.color.sushi_grey_400)),
                        snippetView.context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                )

            }
            
        }
    }
}
