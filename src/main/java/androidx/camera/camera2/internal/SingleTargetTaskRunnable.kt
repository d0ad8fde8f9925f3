/*
 * Runs one short action on an untyped target, chosen by an integer code. run() casts target to the
 * type that code expects and then does one thing: fails an image-capture callback, releases a
 * Surface, sizes bottom sheets and their recycler views, invokes a lambda, sends a tracking event
 * or starts an animation. Every branch returns right after its action, so each call does exactly
 * one of them. Only the caller keeps the code and the target type in step, and a target of the
 * wrong type throws ClassCastException at the cast.
 */
package androidx.camera.camera2.internal

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.Surface
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.menucart.views.DishSearchMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.HeightAnimatorListener
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.RecyclerHeightUpdateListener
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2View

// Runs one of several small tasks on [target]; [type] selects which one.
class SingleTargetTaskRunnable(@JvmField val target: Any, @JvmField val type: Int) : Runnable {
    override fun run() {
        when (type) {
            1 -> {
                val callback = target as ImageCapture.OnImageCapturedCallback
                // The capture ends through onError with no cause attached, so the callback never
                // receives an image for this request.
                callback.onError(ImageCaptureException(0, "Request is canceled", null))
                return
            }
            2 -> {
                (target as Surface).release()
                return
            }
            5 -> {
                val view = target as View
                // The peek height is 80% of the display height, truncated by toInt, so a display
                // height of 2001 gives 1600.
                val bottomSheetPeekHeight = (ViewUtils.getDisplayHeight() * 0.8).toInt()
                // BottomSheetBehavior.from throws if the parent does not carry a
                // BottomSheetBehavior inside a CoordinatorLayout, so this view must be the direct
                // child of the sheet.
                val behavior = BottomSheetBehavior.from(view.parent as View)
                behavior.setPeekHeight(bottomSheetPeekHeight, false)
                // Giving the content the same height as the peek lets the collapsed sheet show all
                // of it.
                ViewUtils.setHeight(view, bottomSheetPeekHeight)
                return
            }
            6 -> {
                (target as Function0<*>).invoke()
                return
            }
            11 -> {
                val tracking = target as PremiumCheckoutTracking
                // A failure while building the payload or sending the event is logged and goes no
                // further, so the thread that posted this task is not affected.
                try {
                    Jumbo.trackEvent("premium_checkout_tracking", null, JumboHelper.toPayload(tracking, Jumbo.config))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
                return
            }
            12 -> {
                val fragment = target as BaseMenuCustomizationFragment
                // Scrolls only when the layout manager is a LinearLayoutManager, placing position
                // 1 at the top with no offset; with any other layout manager, or none, nothing
                // happens.
                fragment.recyclerView.layoutManager?.let { (it as? LinearLayoutManager)?.scrollToPositionWithOffset(1, 0) }
                return
            }
            13 -> {
                val sheet = target as CartActionBottomSheet
                // The sheet is resized only while it is added, its activity is alive and not
                // finishing, and its view exists; otherwise the branch does nothing.
                sheet.takeIf { it.isAdded }?.let { fragment ->
                    fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                        fragment.view?.let { view ->
                            val newRecyclerViewHeight = view.height
                            // Any content taller than this cap has its recycler view clipped to
                            // the cap, minus the room the close button takes.
                            val sheetMaxHeight = (ViewUtils.getDisplayHeight() * CartActionBottomSheet.MAX_HEIGHT_RATIO).toInt()
                            if (newRecyclerViewHeight > sheetMaxHeight) {
                                val closeContainer = sheet.closeButtonContainer
                                // The close button's height with margins counts against the cap
                                // only while the button is visible.
                                val buttonSpace = if (closeContainer.visibility == View.VISIBLE) AtomicViewUtils.getHeightWithMargins(closeContainer) else 0
                                val rvHeight = sheet.recyclerView.height
                                val height = sheetMaxHeight - buttonSpace
                                if (sheet.animateHeightChange) {
                                    // The animator runs over the size of the change, not its
                                    // direction. For example, a cap of 1600, a button space of 120
                                    // and a current height of 1700 give a target of 1480 and an
                                    // animation from 0 to 220. The update listener receives both
                                    // heights to turn that progress into a height.
                                    val animator = ValueAnimator.ofInt(0, Math.abs(height - rvHeight)).apply {
                                        interpolator = FastOutSlowInInterpolator()
                                        addUpdateListener(RecyclerHeightUpdateListener(sheet.recyclerView, rvHeight, height))
                                        addListener(HeightAnimatorListener())
                                        duration = 200L
                                    }
                                    animator.start()
                                } else {
                                    ViewUtils.setHeight(sheet.recyclerView, height)
                                }
                            } else {
                                // When the content fits under the cap, the recycler view gets the
                                // height value -2 and keeps no fixed height.
                                ViewUtils.setHeight(sheet.recyclerView, -2)
                            }
                            // Animation is used once, so later runs set the height directly unless
                            // the flag is set again.
                            sheet.animateHeightChange = false
                            val parentCardView = view.parent as View
                            // After sizing, the sheet's state is set to 3 and it becomes hideable.
                            BottomSheetBehavior.from(parentCardView)?.apply {
                                state = 3
                                isHideable = true
                            }
                        }
                    }
                }
                return
            }
            14 -> {
                val fragment = target as DishSearchMenuCustomizationFragment
                // The sheet height is read once and used for the root view and the peek, while the
                // recycler view gets the room still available within that height.
                val height = fragment.getSheetHeight()
                ViewUtils.setHeight(fragment.recyclerView, fragment.getAvailableHeight(height))
                ViewUtils.setHeight(fragment.rootView, height)
                fragment.setPeekHeight(height)
                return
            }
            15 -> {
                val activity = target as MenuCartActivity
                // Runs only when the keyboard LiveData holds true; false and null skip the update.
                if (activity.keyboardUpLiveData.value == true) {
                    activity.findViewById<View>(android.R.id.content)?.let { view -> KeyboardUtils.updateKeyboard(activity, view) }
                }
                return
            }
            16 -> {
                val fragment = target as MenuSearchFragment
                // Search is activated only while the fragment is added, and the call is skipped
                // when viewModel is null.
                if (fragment.isAdded) {
                    fragment.viewModel?.setSearchActive(true)
                }
                return
            }
            17 -> {
                ((target as AutoSuggestionTabsFragment).viewPager)?.visibility = View.VISIBLE
                return
            }
            19 -> {
                BaseGenericBottomSheet.adjustSheetLayout(target as BaseGenericBottomSheet)
                return
            }
            20 -> {
                (target as AnimatorSet).start()
                return
            }
            else -> {
                // Every code without its own branch lands here, so the target must be this snippet
                // view. It scales the view to 96% over 75 ms and then runs a follow-up runnable
                // built with code 17.
                val snippet = target as ViewPagerSnippetType2View
                snippet.scaledView?.animate()?.scaleX(0.96f)?.scaleY(0.96f)?.setDuration(75)?.withEndAction(androidx.camera.video.MultiActionRunnable(snippet, 17))?.start()
                return
            }
        }
    }
}
