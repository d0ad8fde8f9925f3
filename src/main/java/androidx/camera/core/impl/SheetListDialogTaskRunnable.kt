/*
 * Runs one deferred UI action picked by the integer taskType, casting the untyped target and
 * payload to the types that arm expects. Most arms set bottom-sheet peek heights, animate views,
 * refresh RecyclerView items, dismiss dialogs or swap in a fragment. Several arms first check that
 * the fragment is added and its activity is neither finishing nor destroyed, because the runnable
 * may fire after those screens are gone. Any code without its own arm falls to the else branch,
 * which posts a further runnable onto the given view. The casts are unchecked, so a target or
 * payload of the wrong type throws ClassCastException when run.
 */
package androidx.camera.core.impl

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.OosSheetCallback
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.viewmodel.AddressFormRvUpdate
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchActivityViewModel
import com.zomato.library.locations.search.ui.LocationSearchModel
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.BaseAlertDialog
import com.zomato.ui.atomiclib.snippets.DialogUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.ItemSnapHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.MoveAnimationListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Runnable that performs one of several deferred actions, selected by [taskType], on [target] and [payload].
 * Arms 0 and 3 (CameraX, the Facebook app-events SDK) are in SheetListDialogTaskRunnableLibraryBranches (src/pending).
 */
public class SheetListDialogTaskRunnable(@JvmField public val taskType: Int, @JvmField public val target: Any?, @JvmField public val payload: Any?) : java.lang.Runnable {

    /**
     * Every arm touches views, adapters or dialogs, so this is meant to run on the UI thread,
     * typically posted to a View or Handler.
     */
    override fun run() {
        when (taskType) {
            1 -> {
                // The view's parent must carry a BottomSheetBehavior, because
                // BottomSheetBehavior.from throws IllegalArgumentException otherwise.
                val (view, info) = Pair(target as android.view.View, payload as com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo)

                val heightView = view.height
                // The peek height is a fraction of the screen, truncated by toInt: a 2000px screen
                // with heightRatio 0.6 gives 1200.
                val peekHeight = (ViewUtils.getScreenHeight() * info.heightRatio).toInt()
                val bottomSheetViewParent = view.parent as android.view.View
                // Passing false applies the peek height at once, with no animation.
                BottomSheetBehavior.from(bottomSheetViewParent).setPeekHeight(peekHeight, false)

                // Height becomes the larger of the current height and the peek height: 900 becomes
                // 1200, while 1500 stays 1500.
                view.layoutParams.height = if (heightView > (ViewUtils.getScreenHeight() * info.heightRatio).toInt()) heightView else (ViewUtils.getScreenHeight() * info.heightRatio).toInt()
            }
            2 -> {
                // The payload is a nullable Boolean that controls the button's enabled state.
                val (fragment, data) = Pair(target as com.application.zomato.zfe.ZFEOnboardingFragment, payload as Boolean?)
                val data2 = fragment.adapter?.items
                if (data2 != null) {
                    // Only the first button item in the adapter is changed, and nothing happens
                    // when the list has none.
                    val child = data2.firstOrNull { it is ZButtonItemRendererData } as UniversalRvData?
                    val zButtonItemRendererData = (child as? ZButtonItemRendererData)

                    if (zButtonItemRendererData != null) {
                        val adapter = fragment.adapter
                        val index = adapter?.items?.indexOf(zButtonItemRendererData)

                        // A null payload is passed through to setEnabled as is.
                        zButtonItemRendererData.zButtonItemData?.setEnabled(data)

                        // The partial payload lets the view renderer apply only the enabled state
                        // instead of rebinding the whole row. A null flag is sent as true.
                        fragment.adapter?.notifyItemChanged(index!!, ZButtonItemVR.EnabledStatePayload(data ?: true))
                    }

                }
            }
            4 -> {
                val(rv, data) = Pair(target as RecyclerView?, payload as RecommendedItemScrollData)
                // The row is looked up at data.position + 2. It is null when that row is not laid
                // out.
                val holder = rv?.findViewHolderForAdapterPosition(data.position + 2)
                (holder?.itemView as? RecyclerView)?.onFlingListener = null
                // When the holder is missing or its item view is not a RecyclerView, null is
                // passed and no snapping is set up.
                ItemSnapHelper().attachToRecyclerView(holder?.itemView as? RecyclerView)
            }
            5 -> {
                val (viewModel, data) = Pair(target as MenuFragmentViewModelImpl, payload as ActionItemData)
                // Delivers the action on the view model's own path, as a click would.
                viewModel.handleActionItemClick(data)
            }
            6 -> {
                // Reveals the view by sliding it down from one height above its place while fading
                // it in, then calls the callback.
                val (view, callback) = Pair(target as android.view.View, payload as () -> Unit)

                view.alpha = 0f
                view.visibility = android.view.View.VISIBLE

                // Uses the laid-out height if positive, else a positive layout height.
                // MATCH_PARENT and WRAP_CONTENT are negative, so they fall through to 0, which
                // means no slide, only a fade.
                val currentHeight = view.height.takeIf { it > 0 }
                    ?: view.layoutParams.height.takeIf { it > 0 }
                    ?: 0

                // For a 200px view, translationY runs from -200 to 0.
                val heightAnimator = android.animation.ValueAnimator.ofInt(-currentHeight, 0)
                val alphaAnimator = android.animation.ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)

                heightAnimator.duration = 300L
                alphaAnimator.duration = 300L

                heightAnimator.addUpdateListener { animator ->
                    view.translationY = (animator.animatedValue as Int).toFloat()
                }

                alphaAnimator.addUpdateListener { animator ->
                    view.alpha = animator.animatedValue as Float
                }

                // The callback runs only when the fade ends. Both animators share 300ms, so the
                // slide has also finished by then.
                alphaAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        callback.invoke()
                    }
                })

                // Both animators start together so the slide and the fade stay in step.
                heightAnimator.start()
                alphaAnimator.start()
            }
            7 -> {
                val (view, fragment) = Pair(target as View, payload as CartOosRecommendationFragment)
                val behavior = BottomSheetBehavior.from(view.parent as android.view.View) as? BottomSheetBehavior<*>
                behavior?.let {
                    // Each run adds another callback, so running this twice on the same sheet
                    // registers it twice.
                    behavior.addBottomSheetCallback(OosSheetCallback(fragment))
                }
            }
            8 -> {
                val(activityRef, dialog) = Pair(target as WeakReference<*>, payload as androidx.appcompat.app.AlertDialog)
                // The flag is cleared before the activity check, so it resets even when the dialog
                // is left alone.
                BaseAlertPopupUtils.isPopupShowing = false
                // The activity is held weakly, so it may already be collected and come back null.
                val activity = activityRef.get() as Activity?
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // A dialog is only dismissed while its activity is still alive, because
                    // dismissing from a torn-down window can throw.
                    if (dialog.isShowing) dialog.dismiss()
                }
            }
            9 -> {
                val(fragment, objectAnimator) = Pair(target as ZStoryFragmentType4, payload as ObjectAnimator)
                fragment.takeIf { it.isAdded }?.let { f ->
                    val activity = f.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The binding is assumed non-null while the fragment is added.
                        val binding = fragment.binding!!
                        // Reverses the given animator back toward its start values.
                        objectAnimator.reverse()
                        binding.overlayView.alpha = 1f
                        // The fades run shorter than the fragment's animation. With
                        // animationDuration 300, the overlay fades in 250ms and the background in
                        // 200ms. setListener(null) drops any listener left on these views'
                        // animators.
                        binding.overlayView.animate().alpha(0f).setDuration(fragment.animationDuration - 50).setListener(null)
                        binding.backgroundView.alpha = 1f
                        binding.backgroundView.animate().alpha(0f).setDuration(fragment.animationDuration - 100).setListener(null)
                        // Clears the flag so the fragment can start its next animation.
                        fragment.isAnimating = false
                    }
                }
            }
            10 -> {
                val(model, updatedData) = Pair(target as AddressFormRvUpdate, payload as AddressFormActivity)
                // The first pass writes every in-range updated item into the adapter's list.
                // Positions outside model.items give null and are skipped.
                model.itemUpdates.map {
                    val item = ListUtils2.getOrNull(it.position, model.items) as UniversalRvData?
                    if (item != null) {
                        updatedData.adapter?.items?.set(it.position, item)
                    }
                }
                // The second pass notifies every update, including skipped ones, and passes the
                // update object as the change payload.
                model.itemUpdates.map {
                    updatedData.adapter?.notifyItemChanged(it.position, it)
                }
            }
            11 -> {
                val (fragment, view) = Pair(target as UpdateLocationPromptFragment, payload as View)
                fragment.takeIf { it.isAdded }?.let { f ->
                    val activity = f.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // Peek height is the sum of two measured heights, for example 120 + 480 =
                        // 600. Both views must already be measured or the sum is too small.
                        val peekHeight = fragment.crossButtonContainer.measuredHeight + fragment.constraintLayout.measuredHeight
                        BottomSheetBehavior.from(view.parent as android.view.View).setPeekHeight(peekHeight, false)
                        // The sheet view gets the same height, so the whole sheet shows at the
                        // peek height.
                        ViewUtils.setHeight(view, peekHeight)
                    }
                }
            }
            12 -> {
                val(locationSearchActivity, initModel) = Pair(target as LocationSearchActivity, payload as ConfirmLocationFragment.InitModel)
                // Clears any earlier selection before the confirm screen opens.
                locationSearchActivity.model.selectedLocation.setValue(null)
                val fragment = ConfirmLocationFragment()
                val bundle = Bundle()
                // Rebuilds the init model. Location type and entity type come from the starter
                // config's map config and are null when it has none. The map-preload flag is read
                // at this moment.
                bundle.putSerializable("init_model", ConfirmLocationFragment.InitModel(initModel.starterConfig, initModel.isAddressFlow, initModel.starterConfig.mapConfig?.zomatoLocation?.locationType, initModel.starterConfig.mapConfig?.zomatoLocation?.entityType, LocationSearchActivityViewModel.isMapPreloadEnabled, confirmUserDismissOnAddAddress = initModel.confirmUserDismissOnAddAddress))
                fragment.arguments = bundle
                // The fragment is added under a fixed tag into the add-address container.
                ActivityUtils.addFragment(fragment, locationSearchActivity.binding.addAddressContainer.id, locationSearchActivity.supportFragmentManager, "ConfirmLocationFragmentV2")
                if (locationSearchActivity.binding.searchContainer.visibility != View.GONE) {
                    locationSearchActivity.binding.searchContainer.visibility = View.GONE
                }
                // The layout transition starts from whichever of the select or change location
                // containers is showing.
                if (locationSearchActivity.binding.selectLocationContainer.visibility == View.VISIBLE) {
                    locationSearchActivity.setupLayout(
                        locationSearchActivity.binding.addAddressContainer,
                        locationSearchActivity.binding.selectLocationContainer
                    )
                } else {
                    locationSearchActivity.setupLayout(
                        locationSearchActivity.binding.addAddressContainer,
                        locationSearchActivity.binding.changeLocationContainer
                    )
                }
                locationSearchActivity.animateMapContainer(true)
                locationSearchActivity.setStatusBarDark(true)
                // The save-address bar is shown only in the mapless address flow. Every other case
                // hides it.
                if (locationSearchActivity.isMapless() && initModel.isAddressFlow) {
                    locationSearchActivity.model.isAddressFlow = initModel.isAddressFlow
                    locationSearchActivity.binding.saveAddressContainer.visibility = View.VISIBLE
                    locationSearchActivity.binding.saveAddressContainer.translationZ =
                        ResourceUtils.getDimension(R.dimen.size_40).toFloat()
                    locationSearchActivity.showSaveAddress(initModel.starterConfig)
                } else {
                    locationSearchActivity.binding.saveAddressContainer.visibility = View.GONE
                }

            }
            13 -> {
                val (baseAlertDialog, context) = Pair(target as BaseAlertDialog, payload as Context)
                // Dismisses only when DialogUtils allows it for this context.
                if (DialogUtils.canDismiss(baseAlertDialog, context)) {
                    baseAlertDialog.dismiss()
                }
            }
            14 -> {
                // Target is a batch of pending moves. Each item view was already offset by its
                // move delta.
                val (arrayList, bounceBackItemAnimatorV2) = Pair(target as ArrayList<*>, payload as BounceBackItemAnimatorV2)
                for (moveInfo in arrayList) {
                    // Deltas are in pixels. An item moving from x=0 to x=120 has deltaX 120, and
                    // its view animates back to translation 0.
                    val deltaX = (moveInfo as ZBaseItemAnimator.MoveInfo).toX - moveInfo.fromX
                    val deltaY = moveInfo.toY - moveInfo.fromY
                    val view = moveInfo.holder.itemView
                    if (deltaX != 0) {
                        view.animate().translationX(0f)
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0f)
                    }
                    // This is the same ViewPropertyAnimator as above, so the duration and listener
                    // apply to the translations already queued.
                    val animation = view.animate()
                    // The holder is recorded as running before start, so the item animator counts
                    // it as busy until the listener ends it.
                    bounceBackItemAnimatorV2.moveAnimations.add(moveInfo.holder)
                    animation.setDuration(200L)
                        .setListener(MoveAnimationListener(bounceBackItemAnimatorV2, moveInfo.holder, deltaX, view, deltaY, animation))
                        .start()
                }
                // Once every move has started, the batch is emptied and dropped from the
                // animator's pending moves.
                arrayList.clear()
                bounceBackItemAnimatorV2.movesList.remove(arrayList)
            }
            else -> {
                // Any taskType without its own arm lands here.
                val (fragment, view) = Pair(target as RetryV2BottomSheetFragment, payload as View)
                // The offset is a fraction of the screen height: a 2000px screen with heightRatio
                // 0.5 gives 1000.
                val offset = (AtomicViewUtils.getScreenHeight() * fragment.heightRatio).toInt()
                // Posts a second runnable with code 2, so the peek-height work runs on a later
                // pass of the view's message queue.
                view.post(androidx.profileinstaller.SheetPeekHeightRunnable(offset, 2, fragment, view))
            }
        }
    }
}
