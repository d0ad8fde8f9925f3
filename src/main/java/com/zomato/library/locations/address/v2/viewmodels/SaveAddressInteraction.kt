/*
 * Exposes the save-address form to its view as one contract that inherits the address, field and
 * change-button callbacks. The view observes the state getters and reads the event streams, and it
 * reports user input through the remaining methods. Most of the form's state is passed as
 * LiveData, and one-shot outcomes such as a search config, an address result or an error come
 * through SingleLiveEvent.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.views.LocationHeaderView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import okhttp3.Request

/**
 * What the save-address screen sees of SaveAddressViewModel: the form's state and events, and the
 * field, tag, form-field, voice-note and button callbacks it forwards.
 */
interface SaveAddressInteraction :
    AddressCallbacks,
    AddressFieldItemViewModel.AddressFieldInteraction,
    LocationHeaderView.OnChangeButtonListener {

    /**
     * Mutable and nullable, so the view can hand over or clear the animator that the implementer
     * keeps.
     */
    var pulseAnimator: ObjectAnimator?
    val locationSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    /**
     * The list itself is nullable, so observers must treat null apart from an empty list.
     */
    val addressItems: LiveData<List<UniversalRvData>?>
    val isSearchActive: Boolean
    /**
     * Both the stream and each message may be null, so callers check twice.
     */
    val errorMessage: SingleLiveEvent<String?>?

    fun getTagCount(): LiveData<Int?>
    fun getButtonLD(): LiveData<ButtonData?>
    fun getSearchConfig(): LiveData<LocationSearchActivityStarterConfig?>
    fun getRvItemLD(): LiveData<UniversalRvData?>
    fun getResolveClickAction(): LiveData<ActionItemData?>
    /**
     * Returned as MutableLiveData, so the view may write the address text straight back into it.
     */
    fun getAddressTextLD(): MutableLiveData<String?>
    /**
     * Typed as MediatorLiveData, so the implementer can feed it from other LiveData sources; each
     * dialog action comes wrapped in a SingleEvent.
     */
    fun getAlertDialogLD(): MediatorLiveData<SingleEvent<ActionItemData>?>
    fun getInputText(): MutableLiveData<String?>
    fun getSelectedTag(): LiveData<Int?>
    /**
     * Unlike most getters here, its value type is non-null Boolean.
     */
    fun getLoadingState(): MediatorLiveData<Boolean>
    fun getHintText(): LiveData<String?>
    fun getProgress(): LiveData<Int?>
    fun getTitle(): LiveData<String?>
    fun getAddressTitle(): String?
    fun getAddressResult(): SingleLiveEvent<AddressResultModel?>
    /**
     * A Void event carries no payload; only its firing matters.
     */
    fun getEditLocationEvent(): SingleLiveEvent<Void?>
    fun getRecordingTime(): LiveData<String?>
    fun getRecordedFileLD(): LiveData<String?>
    /**
     * Returned directly and non-null, unlike the nullable config stream of getSearchConfig.
     */
    fun getLocationSearchConfig(): LocationSearchActivityStarterConfig

    fun onDropdownItemClicked(formFieldDataType2: FormFieldDataType2?, actionItemData: ActionItemData?)
    fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, actionItemData: ActionItemData?, list: List<ActionItemData>?)
    fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean)
    fun onFormFieldType2FocusClear(focusCleared: Boolean)
    fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)
    fun startCountryCodeSelection(selectCountryCodeActionData: SelectCountryCodeActionData?)

    /** Outcome of an API-call action of the form. */
    fun onStarted()
    fun onSuccess(apiCallActionResponse: ApiCallActionResponse?)
    /**
     * Besides the response, the failed okhttp Request is passed for the implementer's use.
     */
    fun onFailure(apiCallActionResponse: ApiCallActionResponse?, request: Request?)

    /** True when the action ("EDIT_LOCATION", "SAVE_ADDRESS") was handled. */
    fun handleAction(action: String?, isSaving: Boolean): Boolean
    /**
     * Takes a non-null action string, unlike the nullable one of handleAction.
     */
    fun trackAction(action: String)
    fun trackScreenImpression()
    fun setGlowTapTime(time: Long)
    fun onSaveClicked()
    fun onBackPressed(): Boolean

    /**
     * The recording state these drive reaches the view as strings through getRecordingTime and
     * getRecordedFileLD.
     */
    fun startVoiceRecording()
    fun stopVoiceRecording()
    fun onResetRecording()
    fun onAudioInstruction(audioData: LocationAudioData?)

    fun onLocationSearchSnippetTapped(item: LocationSearchViewData)
    /**
     * Takes a platform Location, not a lat/lng pair.
     */
    fun setCurrentLocation(currentLocation: Location)
    fun setMapVisible(mapVisible: Boolean)
}
