/*
 * Declares what the view model of an address screen with a map, editable form fields and a save
 * button must provide. As in the map contract, output is split into one-shot events and LiveData
 * state. It adds form-field, action-item, address-view and audio-recording interfaces, so one
 * object handles all of these screen callbacks. Text reaches it through addressInput and
 * setSearchText.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.views.AddressViewCallbacks
import com.zomato.library.locations.address.v2.views.LocationHeaderView
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH
import com.zomato.android.zcommons.viewModels.IAudioRecordingViewModel

/**
 * Extends eight interfaces, so an implementation must provide every member they declare as well as
 * those below.
 */
interface AddressSelectionViewModel :
    AddressCallbacks,
    AddressFieldItemViewModel.AddressFieldInteraction,
    LocationTextSource,
    ActionItemCallback,
    ZFormFieldType2VH.FormFieldInteraction,
    LocationHeaderView.OnChangeButtonListener,
    AddressViewCallbacks,
    IAudioRecordingViewModel {

    // ── Events  ──
    val finishEvent: SingleLiveEvent<*>
    val locationSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig?>
    val locationSubmitEvent: SingleLiveEvent<AddressResultModel?>

    // ── LiveData observables
    val pinAnimator: ObjectAnimator?
    fun setPinAnimator(pinAnimator: ObjectAnimator?)
    val resolveClickAction: LiveData<ActionItemData?>
    val searchConfigLiveData: LiveData<LocationSearchActivityStarterConfig?>
    /**
     * This is a function that returns LiveData; whether each call returns the same instance is up
     * to the implementer, so observe the instance from one call.
     */
    fun getAnimDuration(): LiveData<Int?>
    val scrollToPosition: LiveData<Int?>
    val headerItem: LiveData<UniversalRvData?>
    val rvItems: LiveData<List<UniversalRvData>?>
    val address: LiveData<String?>
    val mapAddress: LiveData<String?>
    val saveButtonState: MediatorLiveData<*>
    val mapStateLiveData: MediatorLiveData<*>
    /**
     * Non-null, unlike searchConfigLiveData, so it can be read directly without waiting for an
     * emission.
     */
    val searchStarterConfig: LocationSearchActivityStarterConfig

    // ── Setup / state  ──

    fun refresh()
    fun onCameraIdle()
    val confirmButton: LiveData<ButtonData?>
    /**
     * This is the only writable LiveData here, which lets views or callers push text straight into
     * the view model without going through a setter.
     */
    val addressInput: MutableLiveData<String?>
    val currentAddress: String?

    fun setCurrentLocation(location: Location)
    fun setSearchText(text: String)
    fun setDragging(dragging: Boolean)
    fun validateInput(input: String?, isRequired: Boolean): Boolean

    // ── Location-specific access
    fun setLocTimestamp(locTimestamp: Long)
    val isGpsFetchInProgress: Boolean
    fun isMapReady(): Boolean
}
