/*
 * Performs one small UI step on a single target object, chosen by caseIndex. The steps are:
 * flipping a search bar, starting an animation, updating a sticky header, sizing a bottom sheet,
 * playing a lottie, dismissing a dialog, padding an offer list above its bottom container,
 * reporting a loaded menu, and opening search. Every branch casts target to the type it needs, so
 * caseIndex and target must match or run throws.
 */
package androidx.room

import android.graphics.Rect
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderOverlay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder5
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.snippets.dialog.Dialog2
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

// Runs one of several deferred UI actions, selected by caseIndex.
class UiActionRunnable(
    val target: Any?,
    val caseIndex: Int,
) : Runnable {
  override fun run() {
    // Indexes not listed, including 0 and 4, fall to else. That branch expects a RippleDrawable
    // and gives it an empty state array, which drops states such as pressed.
    when (caseIndex) {
      1 -> {
        val `this` = target!! as ResMenuCartActivity
        `this`.binding?.searchBar?.viewFlipper?.startFlipping()
        `this`.binding?.searchBar?.viewFlipper?.showNext()
        // Passing null removes every pending callback and message on uiHandler, not only those
        // tied to this step.
        `this`.uiHandler.removeCallbacksAndMessages(null)
        return
      }

      2 -> {
        val `this` = target!! as MoneyTabsFragmentV2
        `this`.lottieAnimationView?.let { AtomicViewUtils.animateCards(it, `this`.animationSource) }
        return
      }

      3 -> {
        val `this` = target!! as StickyHeaderOverlay
        StickyHeaderOverlay.updateStickyHeader(`this`)
        return
      }

      5 -> {
        val view = target!! as View
        // Despite its name, width holds 80% of the screen height. For example, a 2000 px screen
        // gives 1600, which is used both as the sheet's peek height (set without animation) and as
        // the view's height.
        val width = (ViewUtils.getScreenHeight() * 0.8).toInt()
        // The view's parent must be the view that carries the BottomSheetBehavior, or
        // BottomSheetBehavior.from throws.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from<View>(parent)
        behavior.setPeekHeight(width, false)
        ViewUtils.setViewHeight(view, width)
        return
      }

      6 -> {
        val `this` = target!! as CartItemViewHolder5
        `this`.thumbsupLottie?.playAnimation()
        return
      }

      7 -> {
        val `this` = target!! as Dialog2
        `this`.dismiss()
        return
      }

      8 -> {
        val `this` = target!! as OfferItemSelectionSheetFragment
        val adapter = `this`.recyclerView?.layoutManager
        val accessibilityManager = adapter as? LinearLayoutManager
        // Despite its name, this holds the last partly visible position. fitsOnScreen holds the
        // last completely visible one. Both are 0 without a LinearLayoutManager.
        var firstVisibleItemPosition = accessibilityManager?.findLastVisibleItemPosition() ?: 0
        val fitsOnScreen = accessibilityManager?.findLastCompletelyVisibleItemPosition() ?: 0
        val end = `this`.adapter?.itemCount ?: 0
        if (end != 0 || firstVisibleItemPosition != 0) {
          val imageUrl = accessibilityManager?.findViewByPosition(fitsOnScreen)
          // When the last visible item is cut off, the last fully visible item counts as last only
          // if its bottom lies above the top of bottomContainer.
          if (firstVisibleItemPosition != fitsOnScreen) {
            val iconRect = Rect()
            imageUrl?.getGlobalVisibleRect(iconRect)
            val cardRect = Rect()
            `this`.bottomContainer?.getGlobalVisibleRect(cardRect)
            if (iconRect.bottom < cardRect.top) firstVisibleItemPosition = fitsOnScreen
          }
          val firstItemFind = 0
          // If items remain past the counted one, bottom padding is twice the sum of four base
          // spacings, the action height and the bottom container height. For example, spacing 8,
          // action 50 and bottom 100 give (32+150)*2 = 364. Otherwise the bottom padding is reset
          // to 0.
          if (end > firstVisibleItemPosition + 1) {
            `this`.recyclerView?.setPadding(
                `this`.recyclerView?.paddingLeft ?: 0,
                `this`.recyclerView?.paddingTop ?: 0,
                `this`.recyclerView?.paddingRight ?: 0,
                (4 * ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) +
                    (`this`.actionContainer?.height ?: 0) +
                    (`this`.bottomContainer?.height ?: firstItemFind)) * 2,
            )
          } else {
            `this`.recyclerView?.setPadding(
                `this`.recyclerView?.paddingLeft ?: 0,
                `this`.recyclerView?.paddingTop ?: 0,
                `this`.recyclerView?.paddingRight ?: 0,
                0,
            )
          }
        }
        return
      }

      9 -> {
        val `this` = target!! as SmartMenuFragment
        // The isAdded check keeps onMenuLoaded from firing after the fragment has left its host.
        if (`this`.isAdded) {
          `this`.smartMenuInteraction?.onMenuLoaded()
        }
        return
      }

      10 -> {
        val `this` = target!! as DiningSearchV14Fragment
        // Opens search with the search bar's action and tracking data, null in the third slot, and
        // the view model's autocomplete flag.
        `this`.openSearchClick(
            `this`.searchBarData?.actionItemData,
            `this`.searchBarData?.trackingDataList,
            null,
            `this`.searchViewModel.enableAutoCompleteFlag,
        )
        return
      }

      else -> {
        (target!! as RippleDrawable).setState(intArrayOf())
        return
      }
    }
  }
}
