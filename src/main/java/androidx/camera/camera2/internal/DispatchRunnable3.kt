/*
 * Runs one deferred UI or bookkeeping action, chosen by an integer type, on two values captured
 * when it was built. Each branch casts first and second to the types it expects, so the type and
 * the values must match or the cast throws. The branches update live data, size a cart bottom
 * sheet, dismiss a loading dialog, move a location map, pad an address form, flush pending
 * item-change animations, style snippet tags, or resume checkout polling.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.CartBottomSheetCallback
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.commons.ZLatLng
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ZV2ImageTextSnippetType56
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment

/**
 * Runs one of several deferred actions, chosen by [type], on the two captured values.
 */
public class DispatchRunnable3(@JvmField val type: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    /**
     * Types 5 to 12 each have their own branch. Every other value, including any below 5, falls to
     * the else branch and is treated as the checkout case.
     */
    override fun run() {
        when (type) {
            5 -> {
                // postValue hands the value to the main thread, so this branch may run from any
                // thread.
                val viewModel = first as MenuFragmentViewModelImpl
                val updateItemEventModel: UpdateItemEventModel = second as UpdateItemEventModel
                (viewModel.additionalInfoLiveData as MutableLiveData<Any?>).postValue(updateItemEventModel.additionalInfo)
            }
            6 -> {
                val cartFragment = first as CartFragment
                val view3 = second as View
                // The sheet height is the device height times the fragment's ratio, truncated to
                // an Int. For example, 2000 px times 0.75 gives 1500 px.
                val mDPPercentage = (ViewUtils.getDeviceHeight() * cartFragment.heightRatio).toInt()
                CrystalViewUtils.updateHeight(cartFragment.getContainerView(), mDPPercentage)
                val view = view3.parent as? View
                if (view != null) {
                    // BottomSheetBehavior.from throws unless the parent's layout params carry a
                    // BottomSheetBehavior.
                    val behavior = BottomSheetBehavior.from(view)
                    // The false argument applies the peek height without animating.
                    behavior.setPeekHeight(mDPPercentage, false)
                    behavior.isFitToContents = true
                    behavior.addBottomSheetCallback(CartBottomSheetCallback(cartFragment))
                }
                ViewUtils.setViewHeight(view3, mDPPercentage)
            }
            7 -> {
                val mWeakActivity9 = first as WeakReference<*>?
                val loadingDialog24 = second as androidx.appcompat.app.AlertDialog
                // The shared flag is cleared first, so it resets even when the activity is gone or
                // the dialog is not showing.
                BaseAlertPopupUtils.isDialogShowing = false
                val activity2 = mWeakActivity9?.get() as Activity?
                if (activity2 != null) {
                    val notFinishing = !activity2.isFinishing
                    // Dismissing only while the activity is alive and the dialog is visible avoids
                    // touching a window that no longer exists.
                    if (!activity2.isDestroyed && notFinishing && loadingDialog24.isShowing) {
                        loadingDialog24.dismiss()
                    }
                }
            }
            8 -> {
                val zLatLng = first as ZLatLng
                val locationMapFragment = second as LocationMapFragment
                // The coordinates are logged as strings before the map moves.
                LocationTrackerImpl.logLocationEvent(
                    "show_current_location_observer_move",
                    zLatLng.latitude.toString(),
                    zLatLng.longitude.toString()
                )
                locationMapFragment.moveMapTo(zLatLng)
            }
            9 -> {
                val saveAddressFragment = first as SaveAddressFragment
                val rect = second as Rect
                val contentContainer = saveAddressFragment.binding.contentContainer
                val padding = contentContainer.paddingBottom
                // The new bottom padding is the bottom bar's height plus the current padding minus
                // rect.bottom. For example, 200 + 40 - 100 = 140. Left, top and right padding are
                // reset to 0.
                contentContainer.setPadding(
                    0, 0, 0,
                    AtomicViewUtils.getViewHeight(saveAddressFragment.binding.bottomContainer) + padding - rect.bottom
                )
                val binding = saveAddressFragment.binding
                // Unlike the content container, the scroll container's new padding ignores its
                // previous value.
                binding.scrollContainer.setPadding(0, 0, 0, AtomicViewUtils.getViewHeight(binding.bottomContainer) - rect.bottom)
            }
            10 -> {
                val animateChangeListener = first as ZBaseItemAnimator
                val arrayList = second as ArrayList<ZBaseItemAnimator.ChangeInfo>
                // remove returns false if this batch already left the pending list, so no change
                // is animated twice. The batch is cleared after it is played.
                if (animateChangeListener.pendingChanges.remove(arrayList)) {
                    for (change in arrayList) {
                        animateChangeListener.animateChangeImpl(change)
                    }
                    arrayList.clear()
                }
            }
            11 -> {
                val snippet = first as ZV2ImageTextSnippetType19
                val snippetData = second as V2ImageTextSnippetDataType19
                // With an image 300 px tall and a tag 40 px tall, the top margin is 280, so half
                // the tag overlaps the image.
                val height = snippet.tagView.height
                // Centers the tag vertically on the bottom edge of the image.
                val topMargin = snippet.image.height - height / 2
                val params = snippet.tagView.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    // Only the top margin changes; the other margins keep their values.
                    params.setMargins(params.marginStart, topMargin, params.marginEnd, params.bottomMargin)
                    snippet.tagView.layoutParams = params
                }
                val bottomTag = snippet.tagView
                // If the tag has no gradient data, drawable stays null and the tag's background is
                // removed.
                var drawable: GradientDrawable? = null
                val gradientColorData = snippetData.tagData?.gradientColorData
                if (gradientColorData != null) {
                    val dimension = snippet.resources.getDimension(R.dimen.sushi_spacing_micro)
                    gradientColorData.cornerRadius =
                        if (snippetData.bottomTagRadiusEqualToHeight == true) height / 2.0f else dimension
                    drawable = gradientColorData.getLinearGradientColorDrawable(
                        snippet.context,
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                }
                bottomTag.background = drawable
            }
            12 -> {
                val zV2ImageTextSnippetType56Obj = first as ZV2ImageTextSnippetType56
                val snippetData = second as V2ImageTextSnippetDataType56?
                val tagView: ZTextView = zV2ImageTextSnippetType56Obj.topLeftTag
                val context = zV2ImageTextSnippetType56Obj.context
                val tagColor = AtomicViewUtils.getColorFromData(context, snippetData?.topLeftTagData?.tagColorData)
                // Falls back to the theme's 500 color when the data is null or yields no color.
                val color = tagColor ?: ThemeUtils.getColorFromAttr(R.attr.themeColor500, zV2ImageTextSnippetType56Obj.context)
                // The corner radius is half of the snippet's own height, not the tag's.
                AtomicViewUtils.setRoundedBackground(zV2ImageTextSnippetType56Obj.height / 2, color, tagView)
            }
            else -> {
                val premiumCheckoutFragment = first as PremiumCheckoutFragment
                // The completion callback is optional, and it runs whether or not polling resumes.
                val onComplete = second as (() -> Unit)?
                if (premiumCheckoutFragment.currentState == "crystal_polling_state") {
                    // The resumed flag is set before resumePolling is called.
                    premiumCheckoutFragment.isPollingResumed = true
                    premiumCheckoutFragment.resumePolling()
                }
                onComplete?.invoke()
            }
        }
    }
}
