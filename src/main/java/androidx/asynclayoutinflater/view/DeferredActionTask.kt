/*
 * Runnable that holds one action code and two untyped values, and runs the matching action when
 * executed. Codes 7 to 11 each cast the two values to a fixed pair of types: cart recalculation,
 * sizing a combos bottom sheet, dismissing a full-page animation, opening the location search
 * fragment, and forwarding search text. Any other code is treated as a batch of RecyclerView
 * change animations. A wrong pairing of code and values fails with a ClassCastException at run
 * time, not at construction.
 */
package androidx.asynclayoutinflater.view

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.zomato.android.locationkit.utils.LocationBundleUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.NewHolderAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.OldHolderAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred actions, selected by [actionId],
 * on the two captured objects [first] and [second].
 */
class DeferredActionTask(
    @JvmField val actionId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when (actionId) {
            // Runs the recalculation first, then lowers the cache's maxCount by one, for example 5
            // to 4. A null maxCount stays null.
            7 -> {
                val calculateCartLambda = first as Function0<*>
                val cartRepoImpl = second as CartRepoImpl
                calculateCartLambda.invoke()
                val cartCacheConfig = cartRepoImpl.cartCacheConfig
                if (cartCacheConfig != null) {
                    cartCacheConfig.maxCount = cartRepoImpl.cartCacheConfig?.maxCount?.f_addToInteger(-1)
                }
            }
            8 -> {
                val menuCombosFragment = first as MenuCombosFragment
                val view = second as View?
                val mediaList = menuCombosFragment.combosData?.mediaList
                // A null media list counts as having media here; only a present but empty list
                // takes the smaller height.
                val hasNoMedia = mediaList != null && mediaList.size == 0
                // For a screen height of 2000 px this gives 1400 px without media and 1800 px
                // otherwise.
                val maxHeight = if (hasNoMedia) {
                    (ViewUtils.getScreenHeight() * 0.7).toInt()
                } else {
                    (ViewUtils.getScreenHeight() * 0.9).toInt()
                }
                val recyclerView = menuCombosFragment.recyclerView
                if (recyclerView != null) {
                    CrystalViewUtils.setMaxHeight(recyclerView, maxHeight)
                }
                val parent = view?.parent
                val bottomSheet = if (parent is View) parent else null
                // The bottom sheet is taken to be the view's direct parent.
                // BottomSheetBehavior.from throws if that parent's layout params carry no
                // BottomSheetBehavior.
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // The same height is used as the RecyclerView's maximum height, the sheet's
                    // peek height and the view's height, so the three stay equal.
                    behavior.setPeekHeight(maxHeight, false)
                    behavior.isFitToContents = true
                }
                ViewUtils.setViewHeight(view, maxHeight)
            }
            9 -> {
                val fullPageAnimationActivity = first as FullPageAnimationActivity
                // The flag is read when the task runs, not when it is built, so a caller may
                // change it in between.
                val shouldTimeout = second as Ref.BooleanRef
                val dismissActionList = fullPageAnimationActivity.animationData?.dismissActionList
                if (dismissActionList != null) {
                    // Every dismiss action is handled before the optional finish call.
                    for (actionItemData in dismissActionList) {
                        fullPageAnimationActivity.handleDismissAction(actionItemData)
                    }
                }
                if (shouldTimeout.element) {
                    fullPageAnimationActivity.finishAnimation()
                }
            }
            10 -> {
                val locationSearchActivity = first as LocationSearchActivity
                val config = second as LocationSearchActivityStarterConfig
                // Lifts the bottom sheet container above its siblings before the fragment is added
                // into the change-location container.
                locationSearchActivity.binding.bottomsheetContainer.translationZ =
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
                val bundle = LocationBundleUtils.toBundle(config)
                val locationSearchFragment: Fragment = LocationSearchFragment()
                locationSearchFragment.arguments = bundle
                // The fragment is added under the tag "ChangeLocationFragment" and receives the
                // starter config as its arguments bundle.
                ActivityUtils.addFragment(
                    locationSearchFragment,
                    locationSearchActivity.binding.changeLocationContainer.id,
                    locationSearchActivity.supportFragmentManager,
                    "ChangeLocationFragment"
                )
                // Zero is View.VISIBLE. The layout is set up against the save-address container
                // while it is shown, and against the add-address container otherwise.
                if (locationSearchActivity.binding.saveAddressContainer.visibility == 0) {
                    locationSearchActivity.setupLayout(
                        locationSearchActivity.binding.changeLocationContainer,
                        locationSearchActivity.binding.saveAddressContainer,
                        config
                    )
                } else {
                    locationSearchActivity.setupLayout(
                        locationSearchActivity.binding.changeLocationContainer,
                        locationSearchActivity.binding.addAddressContainer,
                        config
                    )
                }
                locationSearchActivity.setFadeVisible(true)
                locationSearchActivity.setStatusBarDark(config.isLocationFullScreen)
            }
            11 -> {
                val vSearchBar = first as VSearchBar
                val text = second as String
                // Nothing happens when no text listener is set.
                vSearchBar.searchTextListener?.onTextChanged(text)
            }
            else -> {
                // Any code not matched above lands here, so the two values must be the change list
                // and the animator.
                @Suppress("UNCHECKED_CAST")
                val changes = first as ArrayList<ZBaseItemAnimator.ChangeInfo>
                val bounceBackItemAnimatorV2 = second as BounceBackItemAnimatorV2
                for (changeInfo in changes) {
                    val oldView = changeInfo.oldHolder?.itemView
                    val newView = changeInfo.newHolder?.itemView
                    val animatingViewHolders = bounceBackItemAnimatorV2.changeAnimations
                    val changeDuration = bounceBackItemAnimatorV2.changeDuration
                    if (oldView != null) {
                        val oldAnimation = oldView.animate().setDuration(changeDuration)
                        // The non-null assertion holds because oldView was read from oldHolder.
                        animatingViewHolders.add(changeInfo.oldHolder!!)
                        // The old item slides by the full move distance while fading out, for
                        // example from fromX = 0 to toX = 120 it moves 120 px.
                        oldAnimation.translationX((changeInfo.toX - changeInfo.fromX).toFloat())
                        oldAnimation.translationY((changeInfo.toY - changeInfo.fromY).toFloat())
                        oldAnimation.alpha(0.0f)
                            .setListener(OldHolderAnimatorListener(bounceBackItemAnimatorV2, changeInfo, oldAnimation, oldView))
                            .start()
                    }
                    if (newView != null) {
                        val newAnimation = newView.animate()
                        // Each holder is added to changeAnimations before its animation starts,
                        // and the listener built with the same animator receives the holder's
                        // change info.
                        animatingViewHolders.add(changeInfo.newHolder!!)
                        // The new item returns to zero translation and full opacity over the same
                        // duration as the old item.
                        newAnimation.translationX(0.0f).translationY(0.0f).setDuration(changeDuration).alpha(1.0f)
                            .setListener(NewHolderAnimatorListener(bounceBackItemAnimatorV2, changeInfo, newAnimation, newView))
                            .start()
                    }
                }
                // The batch is emptied after all its animations have started and then removed from
                // the animator's pendingChanges.
                changes.clear()
                bounceBackItemAnimatorV2.pendingChanges.remove(changes)
            }
        }
    }
}
