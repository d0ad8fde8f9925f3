/*
 * Runs a posted task chosen by an integer code. Code 3 brings a subcategory rail's selection in
 * line with a category id. Any other code reveals and animates the offers UI of a
 * CrystalTopFragmentV2 from a CrystalOffersData payload. Target and payload arrive as Any and are
 * cast inside the chosen branch, so a code paired with the wrong argument classes throws
 * ClassCastException when run() executes. The offers branch touches views only while the fragment
 * is added and its activity is neither finishing nor destroyed; otherwise it does nothing.
 */
package androidx.camera.core

import com.library.zomato.ordering.menucart.helpers.SubcategoryRailHelper
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.view.OfferPillActionListener
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Runs one of several posted tasks, selected by [taskType], with [target] and [payload] as its arguments.
 */
class PayloadDispatchRunnable(val taskType: kotlin.Int, val target: kotlin.Any, val payload: kotlin.Any) : java.lang.Runnable {
  override public fun run() {
    when (taskType) {
      3 ->  {
        val target = target as SubcategoryRailHelper
        val payload = payload as kotlin.String
        // Every rail item is visited once by index, and items that are not
        // MenuSubcategoryRailItemData are skipped. The index is kept because it is used for the
        // partial rebind and the scroll.
        target.adapter.items.forEachIndexed { i, universalData ->
          val data = universalData as? MenuSubcategoryRailItemData
          if (data != null) {
            val categoryId = data.getZMenuCategory().id
            val isSelected = data.isSelected
            val shouldSelect = categoryId == payload
            val v2biAdapter = target.adapter
            // Only a change of state triggers a rebind. For payload "12", an unselected item with
            // id 12 becomes selected, is rebound with Payload(true) and is scrolled into view. An
            // item with id 12 that is already selected is left alone.
            if (shouldSelect && !isSelected) {
              data.isSelected = true
              v2biAdapter.notifyItemChanged(
                  i,
                  MenuSubcategoryRailItemData.Payload(
                      true
                  )
              )
              target.scrollToItem(
                  i,
                  true
              )
            }
 else if (categoryId != payload && isSelected) {
              // A selected item whose id differs from the payload is deselected and rebound with
              // Payload(false). No scroll happens in this case.
              data.isSelected = false
              v2biAdapter.notifyItemChanged(
                  i,
                  MenuSubcategoryRailItemData.Payload(
                      false
                  )
              )
            }
          }
        }
      }
      else ->  {
        val target = target as CrystalTopFragmentV2
        val payload = payload as CrystalOffersData
        // The fragment must be added and its activity alive before any view is touched.
        val anyFragment = target.takeIf { it.isAdded }
        if (anyFragment != null) {
          val activity = anyFragment.getActivity()
          if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            target.mapView?.setDirectionButtonVisibility(
                true
            )
            val crystalMapView = target.mapView
            if (crystalMapView != null) {
              // The pill id is the id of the first item of the first timeline snippet, and only
              // when that item is a V2ImageTextSnippetType79Data. If any level is missing, null is
              // passed to setupOfferPill.
              val timelineSnippetData = payload.timelineDataV2?.orderStatusTimelineData?.let {
                CommonUtils.getItemAt(0, it)
              }?.snippetData
              val firstItem = (timelineSnippetData as? SnippetItemListResponse<*>)?.itemList?.let {
                CommonUtils.getItemAt(0, it)
              }
              crystalMapView.setupOfferPill(
                  (firstItem as? V2ImageTextSnippetType79Data)?.id,
                  OfferPillActionListener(target),
                  payload.offerPillButton
              )
            }
            // The container is made fully transparent and visible (0 is View.VISIBLE) and then
            // fades in over 150 ms. The fade-in call requires offersContainer to be non-null.
            target.offersContainer?.alpha = 0.0f
            target.offersContainer?.visibility = 0
            AnimatorUtil.getFadeInAnimator(
                target.offersContainer!!,
                150L
            ).start()
            // When no snippet views exist yet, up to three snippets are created around the map
            // marker. Otherwise the existing views are faded back in.
            if (target.offerSnippetViews.isNullOrEmpty()) {
              payload.getMarkerData()?.let { markerData ->
                val markerPosition = target.mapView?.getMarkerPoint(
                    markerData
                )
                // Snippets are created only when the marker has a resolvable screen point.
                if (markerPosition != null) {
                  // Offers 0, 1 and 2 get horizontal offsets of +5%, -25% and -45% of screen
                  // width. Their vertical offsets are the sheet offset times -0.3, -0.4 and -0.14,
                  // or 0 when there is no offset. For example, a 1000 px width and a 200 offset
                  // give (50, -60), (-250, -80) and (-450, -28). A missing offer passes null
                  // snippet data.
                  CrystalTopFragmentV2.showOfferSnippet(
                      target,
                      CommonUtils.getItemAt(0, payload.offers)?.snippetData as? CrystalOfferSnippetData,
                      payload.config?.shimmerMaxCount,
                      markerPosition,
                      AtomicViewUtils.getScreenWidth(
                          activity
                      ) * 0.05f,
                      target.viewModel?.getSheetOffsetLiveData()?.getValue()?.times(-0.3)?.toFloat() ?: 0f
                  )
                  CrystalTopFragmentV2.showOfferSnippet(
                      target,
                      CommonUtils.getItemAt(1, payload.offers)?.snippetData as? CrystalOfferSnippetData,
                      payload.config?.shimmerMaxCount,
                      markerPosition,
                      AtomicViewUtils.getScreenWidth(
                          activity
                      ) * -0.25f,
                      target.viewModel?.getSheetOffsetLiveData()?.getValue()?.times(-0.4f) ?: 0f
                  )
                  CrystalTopFragmentV2.showOfferSnippet(
                      target,
                      CommonUtils.getItemAt(2, payload.offers)?.snippetData as? CrystalOfferSnippetData,
                      payload.config?.shimmerMaxCount,
                      markerPosition,
                      AtomicViewUtils.getScreenWidth(
                          activity
                      ) * -0.45f,
                      target.viewModel?.getSheetOffsetLiveData()?.getValue()?.times(-0.14f) ?: 0f
                  )
                  // The view model is told only after all three snippet calls, and then the marker
                  // is animated at the same point.
                  target.viewModel?.onOfferSnippetsShown()
                  CrystalTopFragmentV2.animateMarker(
                      target,
                      markerPosition
                  )
                }
              }
            }
 else {
              // Scale is reset to 1 before each 50 ms fade-in, so every view reappears at full
              // size.
              target.offerSnippetViews?.forEach { it2 ->
                it2.scaleX = 1.0f
                it2.scaleY = 1.0f
                it2.visibility = 0
                val animator = AnimatorUtil.getFadeInAnimator(
                    it2,
                    50L
                )
                animator.start()
              }
            }
          }
        }
      }
    }
  }
}
