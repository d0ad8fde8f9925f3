/*
 * Declares the state and the actions of a map-based location confirmation screen with an attached
 * address form. Some values are plain properties and are read as snapshots; others are LiveData
 * that the UI observes, and a large group is MutableLiveData that callers can write directly.
 * SingleLiveEvent members carry signals such as permission requests, dismissal and network
 * results. The functions move the map pin, search points of interest, edit and tag the address,
 * and submit it. Only the declarations are given here, so no call order is fixed.
 */
package com.zomato.library.locations.address.v2.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkResult
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface ConfirmLocationContract {

    /**
     * The init model is typed as a nested class of ConfirmLocationFragment, which ties this
     * contract to that fragment's type.
     */
    val initModel: ConfirmLocationFragment.InitModel
    val loadState: LiveData<LoadState>
    val headerData: LiveData<TextData>
    /**
     * A plain String rather than LiveData, so a reader gets the value at the moment of reading and
     * is not notified when it changes.
     */
    val currentAddressText: String
    val fieldEnabled: LiveData<Boolean>

    val buttonLiveData: LiveData<ButtonData>
    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig>
    val countLive: LiveData<Int>
    /**
     * A nullable snapshot that sits next to the observable buttonLiveData; the contract declares
     * no link between the two.
     */
    val primaryButtonData: ButtonData?
    val messageData: LiveData<MessageData>
    val mapLatLng: LiveData<ZLatLng>
    val currentLatLng: LiveData<ZLatLng>
    val headerInfo: LiveData<HeaderInfo>
    val mapFooter: LiveData<LocationMapFooter>

    /**
     * Everything from here to deliveryPin is MutableLiveData, so fragments or views may set these
     * values as well as observe them.
     */
    val bottomSheetState: MutableLiveData<Int>
    /**
     * searchResults and poiList, declared below, both hold List<POIData>; one is writable and the
     * other read-only, and the contract does not relate them.
     */
    val searchResults: MutableLiveData<List<POIData>>
    val retryVisible: MutableLiveData<Boolean>
    val suggestionsState: MutableLiveData<LoadState>
    val formVisibility: MutableLiveData<Boolean>
    val saveEnabled: MutableLiveData<Boolean>
    val areaLive: MutableLiveData<String>
    val countryCode: MutableLiveData<String?>
    val pinLocked: MutableLiveData<Boolean>
    val addressTagLive: MutableLiveData<String>
    val addressTagsLive: MutableLiveData<List<AddressTag>>
    val tagsSelection: MutableLiveData<Map<String, Boolean>>
    val saveState: MutableLiveData<AddressNetworkResult>
    val searchState: MutableLiveData<AddressNetworkResult>
    val errorMessage: MutableLiveData<String?>
    val cancelEvent: MutableLiveData<String?>
    val deliveryPin: MutableLiveData<ZomatoLocation?>

    val poiList: LiveData<List<POIData>>
    val actionItemData: SingleLiveEvent<ActionItemData>
    /**
     * With Void as the payload type, these events carry no data, and an observer can act only on
     * the signal itself.
     */
    val permissionEvent: SingleLiveEvent<Void>
    val alertAction: ActionItemData?

    val selectedLocation: ZomatoLocation?
    val searchBarConfig: LiveData<SearchBarConfig>
    val networkEvent: SingleLiveEvent<AddressNetworkResult>

    val dismissEvent: SingleLiveEvent<Void>
    val locationPromptInit: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>
    val alertMessage: LiveData<MessageData>

    /**
     * Nullable, so a reader must cope with there being no result model yet.
     */
    val addressResultModel: AddressResultModel?
    val addressTagFields: List<AddressTagField>

    // ----- Functions -----
    fun clearSelection()
    fun selectLocation(location: ZomatoLocation)
    fun reloadData()
    fun updateAddressField(identifier: String, value: String)
    fun setFieldPair(fieldPair: Pair<String, String>)
    fun clearAddress()
    /**
     * Always returns a non-null starter config; getCurrent is the only input that the caller
     * supplies.
     */
    fun buildSearchConfig(getCurrent: Boolean): LocationSearchActivityStarterConfig
    fun setSearchEnabled(state: Boolean)
    /**
     * Takes a nullable Boolean even though saveEnabled holds a non-null Boolean, so the
     * implementation decides what null means.
     */
    fun setSaveEnabled(enabled: Boolean?)
    fun onTagToggled(identifier: AddressTag, isChecked: Boolean)
    fun submitAddress()
    fun trackAddressField(identifier: String, text: String, isFocus: Boolean)
    fun isSearchActive(): Boolean

    fun setSearchQuery(query: String)
    fun submitForm()
    fun fetchSuggestions()

    /**
     * These three accept null inputs, so each implementation has to cover a missing response, pin
     * info or prompt.
     */
    fun applyLatLngResponse(data: LocationFromLatLngResponse?)
    fun updatePinInfo(info: PinLocationInfo?)
    fun showLocationPrompt(prompt: ZomatoLocation.LocationPrompt?)
    fun showMessage(message: String)
    fun showMapFooter(footer: LocationMapFooter)
    fun retryLocation()
    fun resetAddressForm()
    fun dismissSheet()
    fun isEditing(): Boolean
    fun dismissDialog()
    fun moveMapTo(location: ZLatLng)
    fun setAddressTitle(title: String)
    fun setPrimaryButton(itemData: ButtonData?)
    fun setSecondaryButton(itemData: ButtonData?)
}
