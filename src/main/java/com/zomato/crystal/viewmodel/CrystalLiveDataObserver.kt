/*
 * Routes LiveData emissions to one of twelve unrelated UI targets, chosen by the integer type
 * given at construction. The constructor pairs a target object with a type code, and onChanged
 * casts both the target and the emitted value to the classes that branch expects. It then updates
 * views, the map camera, a listener or an activity result. Types 0 to 10 each have their own
 * branch, and every other value falls to the wallet cart snackbar branch. The casts are unchecked,
 * so a target or value of the wrong class for its type throws when the value is emitted.
 */
package com.zomato.crystal.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.camera.camera2.internal.LocationMapCameraMoveListener
import androidx.lifecycle.Observer

import com.google.android.datatransport.runtime.scheduling.jobscheduling.CameraMoveStartedForwarder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.crystal.util.RVType
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.address.v2.rv.AddressRvViewHolder
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3

import kotlin.Pair

import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.ui.multiimagetext.MultiImageTextSnippetData
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.wallet.ZWalletCartFragment

class CrystalLiveDataObserver(
    val target: Any,
    val type: Int
) : Observer<Any?> {
    /**
     * LiveData calls observers on the main thread, so each branch touches views directly.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val viewModel = target as CrystalFragmentV2VMImpl
                val singleEvent = t as EventData2<*>
                // Only payloads that are an UpdateSectionVisibilityAction reach the view model;
                // any other payload, including null, is ignored.
                val action = singleEvent.data as? UpdateSectionVisibilityAction
                if (action != null) {
                    val rvType = RVType.CRYSTAL_TIMELINE_RV
                    viewModel.handleUpdateSectionVisibility(action, null)
                }
            }
            1 -> {
                // The flag is inverted before it is passed on: an emitted true reaches
                // updateViewState as false.
                val isVisible = t as Boolean
                (target as DiningSearchV14Fragment).updateViewState(!isVisible, null)
            }
            2 -> {
                val fragment = target as HCGamePlayFragment
                val singleEvent = t as EventData2<*>
                // A payload that is not a Pair is dropped, and a Pair element that is not a String
                // arrives as null rather than throwing.
                val item = singleEvent.data as? Pair<*, *>
                if (item != null) {
                    val first = item.first as? String
                    val second = item.second as? String
                    fragment.handleEventPair(first, second)
                }
            }
            3 -> {
                // True shows statusView; false uses GONE, which also removes it from the layout.
                val isVisible: Boolean = t as Boolean
                (target as AddressRvViewHolder).statusView.visibility = if (isVisible) { View.VISIBLE } else { View.GONE }
            }
            4 -> {
                val fragment = target as LocationMapFragment
                // A null bounds emission does nothing, not even clearing the map.
                val bounds = t as LatLngBounds?
                if (bounds != null) {
                    // The map is cleared on every non-null bounds, even when the camera will not
                    // move.
                    fragment.map.clear()
                    if (!fragment.isBoundsApplied) {
                        fragment.isBoundsApplied = true
                    }
                    // shouldMoveToBounds acts as a one-shot gate: it is reset to false below, so
                    // the next bounds emission only clears the map unless something sets the flag
                    // again.
                    if (fragment.shouldMoveToBounds) {
                        // Detach camera listeners while moving the camera to the new bounds
                        fragment.map.setOnCameraIdleListener(null)
                        fragment.map.setOnCameraMoveStartedListener(null)
                        fragment.map.setOnCameraMoveListener(null)
                        // The flag is raised before the move and is not cleared anywhere in this
                        // branch.
                        fragment.isCameraMovedByApp = true
                        // 160 is the padding in pixels that newLatLngBounds keeps between the
                        // bounds and the map edges.
                        fragment.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 160))
                        // Listeners are restored only after moveCamera returns: the idle listener
                        // reuses the fragment's stored one, while the other two are new wrappers
                        // around the fragment.
                        fragment.map.setOnCameraIdleListener(fragment.cameraIdleListener)
                        fragment.map.setOnCameraMoveStartedListener(CameraMoveStartedForwarder(fragment))
                        fragment.map.setOnCameraMoveListener(LocationMapCameraMoveListener(fragment))
                        fragment.shouldMoveToBounds = false
                    }
                }
            }
            5 -> {
                // A null footer is forwarded unchanged; if listenerRef or its referent is gone,
                // the update is dropped.
                val addressModel = t as LocationMapFooter?
                (target as LocationSearchFragment).listenerRef?.get()?.onLocationMapFooterChanged(addressModel)
            }
            6 -> {
                val fragment = target as CardCVVFragment
                val text = t as String?
                if (TextUtils.isEmpty(text)) {
                    fragment.binding.messageText.visibility = View.INVISIBLE
                } else {
                    fragment.binding.messageText.visibility = View.VISIBLE
                    fragment.binding.messageText.text = text
                }
            }
            7 -> {
                val activity = target as NativeOTPActivity
                val orderId = t as String?
                orderId?.let {
                    KeyboardUtils.hideKeyboard(activity)
                    val bundle = Bundle()
                    bundle.putString("track_id", orderId)
                    bundle.putInt("payment_status", 0)
                    val intent = Intent()
                    intent.putExtras(bundle)
                    activity.setResult(
                        Activity.RESULT_OK,
                        intent
                    )
                    activity.finish()
                }
            }
            8 -> {
                val fragment = target as PaymentOptionsFragment
                val result = t as Pair<*, *>
                // first must be an Intent and second any Number, truncated by toInt (for example,
                // 1001L becomes 1001); with no attached activity, nothing is started.
                fragment.activity?.startActivityForResult(result.first as Intent, (result.second as Number).toInt())
            }
            9 -> {
                val fragment = target as RetryV2BottomSheetFragment
                // t must be a non-null Boolean; a null loaderView skips the update.
                fragment.loaderView?.visibility = if (t as Boolean) View.VISIBLE else View.GONE
            }
            10 -> {
                val activity = target as VPAVerificationActivity
                val data = t as MultiImageTextSnippetData?
                if (data != null) {
                    activity.snippetView?.visibility = View.VISIBLE
                    activity.snippetView?.setData(data)
                } else {
                    activity.snippetView?.visibility = View.GONE
                }
            }
            else -> {
                // Reached by every type outside 0 to 10.
                val fragment = target as ZWalletCartFragment
                val snackbarData = t as SnackbarSnippetDataType3?
                if (snackbarData != null) {
                    fragment.defaultView?.visibility = View.GONE
                    fragment.snackbarView?.visibility = View.VISIBLE
                    fragment.snackbarView?.setData(snackbarData)
                    val snackbar = fragment.snackbarView
                    // The early return keeps the snackbar shown. If the data or snackbarView is
                    // null, the code falls through and restores defaultView; for example, non-null
                    // data with a null snackbarView ends with defaultView VISIBLE.
                    if (snackbar != null) {
                        // The separator uses INVISIBLE, and refreshView runs only after the
                        // snackbar's data and visibility are already set.
                        snackbar.bottomSeparator?.visibility = View.INVISIBLE
                        AtomicViewUtils.refreshView(snackbar)
                        return
                    }
                }
                fragment.defaultView?.visibility = View.VISIBLE
                fragment.snackbarView?.visibility = View.GONE
            }
        }
    }
}
