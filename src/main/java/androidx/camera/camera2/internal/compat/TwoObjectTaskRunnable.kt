/*
 * Runs one of six UI or callback actions picked by kind, using only target and argument: failing
 * an image capture callback, showing an add-on recommendation sheet, passing a search blank-state
 * response to its fragment, capping a bottom sheet's height, placing address tooltips, or handing
 * the selected tab's data to a network callback. No state is kept between runs, so the caller must
 * pair kind with objects of the types that branch casts to.
 */
package androidx.camera.camera2.internal.compat

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.Resource
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.UserAddressesAdapter
import com.zomato.library.locations.address.ui.items.UserAddressInfoItem
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.ui.viewholder.UserAddressViewHolder
import com.library.zomato.ordering.data.MasterApiResponseData as MasterResApiResponseData
import com.zomato.ui.android.utils.ViewUtils
import kotlin.math.min

/**
 * Runs one of several small actions, chosen by [kind], on the objects [target] and [argument].
 */
class TwoObjectTaskRunnable(
    @JvmField val kind: Int, // Selects which branch to execute
    @JvmField val target: Any?, // The primary object to act upon
    @JvmField val argument: Any? // The data or secondary object needed for the action
) : Runnable {

    /**
     * Each branch casts target and argument to fixed types, so a wrong pairing of kind with target or argument fails with
     * ClassCastException when run, not when this object is built.
     */
    override fun run() {
        when (kind) {
            2 -> {
                // Logic from ImageCapture
                val imageCapture = target as ImageCapture
                val callback = argument as ImageCapture.OnImageCapturedCallback
                // No capture is attempted. The callback gets error code 4 directly, and the
                // ImageCapture appears only in the message text.
                callback.onError(
                    ImageCaptureException(
                        4,
                        "Not bound to a valid Camera [$imageCapture]",
                        null
                    )
                )
            }

            6 -> {
                // Logic from MenuTabFragment
                val fragment = target as MenuTabFragment
                val recommendationData = argument as OpenAddOnRecommendationModel

                // The sheet is shown only while the fragment is added and its activity is neither
                // destroyed nor finishing. Otherwise the request is dropped without notice.
                fragment.takeIf { it.isAdded }?.let {
                    it.activity?.takeIf { activity -> !activity.isDestroyed && !activity.isFinishing }
                        ?.let {
                            // The child fragment manager makes the sheet belong to this fragment,
                            // under the fixed tag AddOnRecommendationFragment.
                            AddOnRecommendationFragment.newInstance(recommendationData)
                                .show(
                                    fragment.childFragmentManager,
                                    "AddOnRecommendationFragment"
                                )
                        }
                }
            }

            7 -> {
                // Logic from AutoSuggestionV14Fragment
                val fragment = target as AutoSuggestionV14Fragment
                // A null response is passed on unchanged.
                val response = argument as SearchBlankStateAPIResponse?
                fragment.handleBlankStateResponse(response)
            }

            8 -> {
                // Logic from InputTextBottomSheet
                val view = target as View
                val bottomSheetFragment = argument as InputTextBottomSheet

                // The height is capped at screen height times heightRatio, truncated by toInt. For
                // a 2000 px screen and ratio 0.8 the cap is 1600, so an 1800 px view becomes 1600
                // while a 1200 px view stays 1200.
                val maxAllowedHeight = (ViewUtils.getScreenHeight() * bottomSheetFragment.heightRatio).toInt()
                val finalHeight = min(view.height, maxAllowedHeight)

                // The peek height goes on the behaviour of the view's parent, and from throws if
                // that parent has no BottomSheetBehavior. Passing false applies the change without
                // animation.
                BottomSheetBehavior.from(view.parent as View)
                    .setPeekHeight(finalHeight, false)

                // The same capped height is written into the view's layout params, so the content
                // and the peek height agree.
                view.layoutParams.height = finalHeight
            }

            9 -> {
                // Logic from UserAddressesAdapter
                val adapter = target as UserAddressesAdapter
                val addressTypeViewHolder = argument as UserAddressViewHolder

                // The anchor's x offset is the container's left plus the anchor's left inside that
                // container, for example 24 + 100 gives 124.
                val relativeX = addressTypeViewHolder.container.left + addressTypeViewHolder.anchorView.left
                // The adapter's interaction must be the addresses activity; any other
                // implementation throws ClassCastException.
                val addressActivity = adapter.interaction as UserAddressesActivity

                // A zero or negative offset leaves every item untouched.
                if (relativeX > 0) {
                    for (i in addressActivity.items.indices) {
                        when (val currentItem = addressActivity.items[i]) {
                            is UserAddressInfoItem -> {
                                // Info items get the tooltip x shifted right by the dimen_2 pixel
                                // size and are rebound through notifyItemChanged at their index.
                                // Address items only have showTooltip cleared, with no notify, so
                                // that change shows when they are next bound.
                                currentItem.infoData.setTooltipPositionX(
                                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_2) + relativeX
                                )
                                addressActivity.adapter.notifyItemChanged(i)
                            }
                            is UserAddressItem -> {
                                currentItem.showTooltip = false
                            }
                        }
                    }
                }
            }
            else -> {
                // Logic from RestaurantPageUtils
                val callback = target as NetworkResultCallback<Any?>?
                val resource = argument as Resource<*>?

                if (callback != null) {
                    // Once a callback is given, resource is required to be non-null. The first tab
                    // with isSelected true supplies tabData, and with no data or no such tab,
                    // onSuccess receives null.
                    val data = resource!!.data as MasterResApiResponseData?
                    val selectedTabData = data?.tabsMetadata?.tabs
                        ?.firstOrNull { it.isSelected == true }?.tabData
                    callback.onSuccess(selectedTabData)
                }
            }
        }
    }
}
