/*
 * Backs the save-address screen: most LiveData it exposes come straight from SaveAddressRepo, and
 * interaction callbacks become repository calls or one-shot events such as location search, edit
 * location, dialog and address result. Construction order matters, because the first init prepares
 * the repository before the property initializers read from it, and a later init wires the loading
 * mediator and observes the mapped load state forever. Saving runs through onSaveClicked, which
 * applies or clears the collected field values or falls back to requestAddressSave. onCleared ends
 * the forever observation and resets the repository.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.NavigationHeaderExtractor
import com.application.zomato.newRestaurant.viewmodel.ResourceBundleExtractor
import com.application.zomato.newRestaurant.viewmodel.ViewModelMapFunction
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.menucart.views.LiveDataObserver
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.utils.ViewAnimationUtils
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import okhttp3.Request

class SaveAddressViewModel(private val repository: SaveAddressRepo) :
    ViewModel(),
    SaveAddressInteraction {
    /**
     * Zero means no glow tap is pending; onSaveClicked reports a tap only when this is non-zero
     * and the glow is still active, then resets it to zero so the same tap is reported once.
     */
    private var glowTapTime: Long = 0
    override var pulseAnimator: ObjectAnimator? = null
    /**
     * Filled from repository.getAddressResultModel() each time the fields state turns LOADED in
     * the loading mediator below.
     */
    private val addressResult = SingleLiveEvent<AddressResultModel?>()

    init {
        // Runs before every property initializer below, since Kotlin runs initializers and init
        // blocks in declaration order, and those initializers read LiveData from the repository.
        repository.prepare()
        repository.getSubmitState()
    }

    override val locationSearchEvent = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    private val title: LiveData<String?> = repository.getErrorText()
    private val ctaEnabled: LiveData<Boolean?> = repository.getRecordedText()
    private val editLocationEvent = SingleLiveEvent<Void?>()
    override val addressItems: LiveData<List<UniversalRvData>?> = repository.getRvItems()
    /**
     * Read once at construction; later changes to repository.isNewAddress are not seen here.
     */
    override val isSearchActive: Boolean = repository.isNewAddress
    private val separatorItem = SeparatorItemData().apply { sidePadding = 0 }
    private val tagCount: LiveData<Int?> = repository.getCountLive()
    private val buttonLD: LiveData<ButtonData?> = repository.getButtonLive()
    private val searchConfig: LiveData<LocationSearchActivityStarterConfig?> = repository.getConfigLive()
    private val rvItemLD: LiveData<UniversalRvData?> = repository.getRvItemsLive()
    val dialogEvent = SingleLiveEvent<Unit?>()
    private val resolveClickAction: MutableLiveData<ActionItemData?> = MutableLiveData()
    private val addressTextLD: MutableLiveData<String?> = MutableLiveData()
    /**
     * Forwards each non-null repository error as a SingleEvent, first moving field focus with the
     * "impression" tag; null errors are dropped. A MediatorLiveData observes its source only while
     * it has an active observer, so this focus side effect runs only while the dialog LiveData is
     * observed.
     */
    private val alertDialogLD =
        MediatorLiveData<SingleEvent<ActionItemData>?>().apply {
            addSource(repository.getErrorEvent()) {
                it?.let {
                    repository.setFieldFocus("impression", true)
                    this.value = SingleEvent(it)
                }
            }
        }

    init {
        repository.getLoadState().map(ResourceBundleExtractor(3)::apply)
    }

    /**
     * Two mapping steps over the load state; map is lazy, so they run only because of the
     * observeForever call in the init block below.
     */
    private val observedData =
        repository.getLoadState()
            .map(NavigationHeaderExtractor(2)::apply)
            .map(ViewModelMapFunction(this, 5)::apply)

    init {
        repository.getSearchText().map { it }
    }

    /** The text of the location search field. */
    fun getSearchText(): MutableLiveData<String?> = repository.getSearchText()

    private val inputText: MutableLiveData<String?> = MutableLiveData("")
    private val selectedTag: MutableLiveData<Int?> = MutableLiveData()
    private val observedDataObserver = LiveDataObserver(1)
    private val isLoading = MediatorLiveData<Boolean>()
    private val localLoading = MutableLiveData<Boolean>()
    private val hintText = MutableLiveData<String?>()

    /**
     * Ignores modelClass and builds a SaveAddressViewModel around the given repository.
     */
    class Factory(private val repository: SaveAddressRepo) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SaveAddressViewModel(repository) as T
    }

    init {
        repository.getAddressState()

        val fieldsLive = repository.getFieldsLive()
        // Maps the fields load state to the spinner flag: LOADING gives true; LOADED first
        // publishes the address result and then gives false; FAILED, null and any other state give
        // false.
        this.isLoading.addSource(fieldsLive) { status ->
            this.isLoading.value =
                when (status) {
                    LoadState.LOADING -> {
                        true
                    }

                    LoadState.LOADED -> {
                        addressResult.value = repository.getAddressResultModel()
                        false
                    }

                    LoadState.FAILED -> {
                        false
                    }

                    else -> {
                        false
                    }
                }
        }
        // Second source: a non-null localLoading value overrides the flag, so whichever source
        // emitted last decides it.
        this.isLoading.addSource(localLoading) {
            it?.let { loading -> this.isLoading.value = loading }
        }
        // Keeps observedData active for the ViewModel's whole life so its map steps run; onCleared
        // removes this observer.
        observedData.observeForever(observedDataObserver)
        // Resolved once at construction from string resources.
        hintText.value = ResourceUtils.getString(R.string.enter_complete_address)
    }

    private val progress: LiveData<Int?> = repository.getVisibilityLive()
    private val recordingTime: LiveData<String?> = repository.getRecordingTime()
    private val recordedFileLD: LiveData<String?> = repository.getRecordedFileLD()

    override fun onDefaultTagValueChanged(
        tag: AddressTag,
        value: String,
    ) {
        repository.updateTag(tag, value)
    }

    /**
     * The identifier is ignored; any tag selection asks for a save with the map shown.
     */
    override fun onTagSelected(identifier: String) = requestAddressSave(true)

    override fun onTagChanged(
        tag: AddressTag,
        selected: Boolean,
    ) = repository.onTagChanged(tag, selected)

    override fun onEndAddingTag(
        tag: AddressTag,
        value: String,
    ) = repository.trackFieldChange(tag.identifier, value, false)

    override fun onStartedAddingTag(
        tag: AddressTag,
        value: String,
    ) = repository.trackFieldChange(tag.identifier, value, true)

    /**
     * When the repository reports dirty state, the change only clears that state and is neither
     * indexed nor tracked; otherwise the field's index becomes the selected tag and the change is
     * tracked with true, like onStartedAddingTag.
     */
    override fun onFieldTextChanged(
        identifier: String,
        value: String,
    ) {
        if (repository.isDirty()) {
            repository.clearState()
        } else {
            selectedTag.value = repository.getFieldIndex(identifier)
            repository.trackFieldChange(identifier, value, true)
        }
    }

    /**
     * Tracked with false, like onEndAddingTag, whereas onFieldTextChanged and onStartedAddingTag
     * pass true.
     */
    override fun onTextChanged(
        identifier: String,
        value: String,
    ) = repository.trackFieldChange(identifier, value, false)

    /**
     * previousValue is not used; only the new value reaches the repository.
     */
    override fun onFieldUpdated(
        identifier: String,
        value: String,
        previousValue: String,
    ) = repository.updateField(identifier, value)

    override fun getTagCount(): LiveData<Int?> = tagCount

    override fun getButtonLD(): LiveData<ButtonData?> = buttonLD

    override fun getSearchConfig(): LiveData<LocationSearchActivityStarterConfig?> = searchConfig

    override fun getRvItemLD(): LiveData<UniversalRvData?> = rvItemLD

    override fun getResolveClickAction(): LiveData<ActionItemData?> = resolveClickAction

    override fun getAddressTextLD(): MutableLiveData<String?> = addressTextLD

    override fun getAlertDialogLD(): MediatorLiveData<SingleEvent<ActionItemData>?> = alertDialogLD

    override fun getInputText(): MutableLiveData<String?> = inputText

    override fun getSelectedTag(): LiveData<Int?> = selectedTag

    override fun getLoadingState(): MediatorLiveData<Boolean> = isLoading

    override fun getHintText(): LiveData<String?> = hintText

    override fun getProgress(): LiveData<Int?> = progress

    override fun getTitle(): LiveData<String?> = title

    override fun getAddressTitle(): String? = repository.getTitle()

    override fun getAddressResult(): SingleLiveEvent<AddressResultModel?> = addressResult

    override fun getEditLocationEvent(): SingleLiveEvent<Void?> = editLocationEvent

    /**
     * The button data is not used; every tap starts location search with the repository's starter
     * config.
     */
    override fun onChangeButtonClicked(buttonData: ButtonData) {
        locationSearchEvent.value = getLocationSearchConfig()
    }

    override fun onDropdownItemClicked(
        formFieldDataType2: FormFieldDataType2?,
        actionItemData: ActionItemData?,
    ) {
    }

    /**
     * Merges the snippet's inputData into the repository's field-value map, so a new entry
     * overwrites an earlier one with the same key; this map is what onSaveClicked later applies.
     * Validity goes to setLoading, with null data counting as invalid, and a non-null action is
     * republished for the view to resolve.
     */
    override fun onFormFieldType2SnippetInteracted(
        data: FormFieldDataType2?,
        actionItemData: ActionItemData?,
        list: List<ActionItemData>?,
    ) {
        val newValues = data?.inputData
        if (newValues != null) {
            repository.getFieldValues().putAll(newValues)
        }
        repository.setLoading(data?.isValid ?: false)
        actionItemData?.let { resolveClickAction.value = it }
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean,
    ) {
    }

    /**
     * Writes the flag into the LiveData that CollectionUtils.getItemAt(0, ...) returns from the
     * tag-field list; if that yields null, the safe call skips the write.
     */
    override fun onFormFieldType2FocusClear(focusCleared: Boolean) {
        (CollectionUtils.getItemAt(0, repository.getTagFieldsLive()) as MutableLiveData<Boolean>?)?.value = focusCleared
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
    }

    override fun onFailure(
        apiCallActionResponse: ApiCallActionResponse?,
        request: Request?,
    ) {
    }

    /**
     * A null item leaves resolveClickAction unchanged.
     */
    override fun onRightButtonClicked(item: ActionItemData?) {
        item?.let { resolveClickAction.value = it }
    }

    override fun onStarted() {
    }

    override fun onSuccess(apiCallActionResponse: ApiCallActionResponse?) {
    }

    /**
     * Same validity check as a tag selection, but asks for the map hidden.
     */
    override fun onTagClickedWhileDisabled() {
        requestAddressSave(false)
    }

    /**
     * Returns true when the action is handled here and false for any other action so the caller
     * can handle it. Both handled actions end with a "click" focus update carrying isSaving;
     * SAVE_ADDRESS applies fields with a null value map and true.
     */
    override fun handleAction(
        action: String?,
        isSaving: Boolean,
    ): Boolean =
        when (action) {
            "EDIT_LOCATION" -> {
                editLocationEvent.value = null
                repository.setFieldFocus("click", isSaving)
                true
            }

            "SAVE_ADDRESS" -> {
                repository.applyFields(null, true)
                repository.setFieldFocus("click", isSaving)
                true
            }

            else -> false
        }

    override fun trackAction(action: String) {
        repository.setTitle(action)
    }

    override fun setGlowTapTime(time: Long) {
        glowTapTime = time
    }

    /**
     * Order matters: the repository hears of the tap first, then a pending glow tap is reported
     * and the pulse stopped, and only then is the CTA state read. Example: ctaEnabled null or
     * false takes the else branch, which copies the repository title into addressTextLD when
     * present and requests a save with the map shown.
     */
    override fun onSaveClicked() {
        repository.onSaveClicked()
        if (ViewAnimationUtils.isGlowActive(glowTapTime) && glowTapTime != 0L) {
            glowTapTime = 0L
            ViewAnimationUtils.trackGlowTap(
                "GlowTap",
                "add_address",
                null,
                ViewAnimationUtils.glowX.toString(),
                ViewAnimationUtils.glowY.toString(),
            )
        }
        ViewAnimationUtils.stopPulse(pulseAnimator, "add_address")
        // Enabled: a button whose click action type is "navigate_to_map" clears the fields; any
        // other type, or no button value at all, applies the collected field values with false.
        if (ctaEnabled.value == true) {
            val interaction = buttonLD.value?.clickAction?.actionType
            if (interaction == "navigate_to_map") {
                repository.clearFields()
            } else {
                repository.applyFields(repository.getFieldValues(), false)
            }
        } else {
            repository.getTitle()?.let { addressText ->
                addressTextLD.value = addressText
            }
            requestAddressSave(true)
        }
    }

    /**
     * Stops glow and pulse, then returns false so the back press is not consumed here.
     */
    override fun onBackPressed(): Boolean {
        ViewAnimationUtils.stopGlow("add_address")
        pulseAnimator?.cancel()
        return false
    }

    override fun startVoiceRecording() {
        repository.startRecording()
    }

    override fun onResetRecording() {
        repository.resetRecorder()
    }

    override fun stopVoiceRecording() {
        repository.stopRecording()
    }

    override fun getRecordingTime(): LiveData<String?> = recordingTime

    override fun getRecordedFileLD(): LiveData<String?> = recordedFileLD

    /**
     * A valid address passes mapVisible to setEditable; an invalid one fires dialogEvent with a
     * null payload, which serves only as a signal.
     */
    fun requestAddressSave(mapVisible: Boolean) {
        if (repository.isValid()) {
            repository.setEditable(mapVisible)
        } else {
            dialogEvent.value = null
        }
    }

    override fun onLocationSearchSnippetTapped(item: LocationSearchViewData) {
        trackLocationSearchSnippetTapped(item)
        locationSearchEvent.value = getLocationSearchConfig()
    }

    override fun onAudioInstruction(audioData: LocationAudioData?) {
    }

    /**
     * Records one impression event tagged with the current location session id.
     */
    override fun trackScreenImpression() {
        val bu = ZConsumerTracker.createBaseJumboEvent()
        bu.name = "LocationAddressScreenImpression"
        bu.sessionId = LocationSessionHandler.getSessionId()
        Jumbo.recordEvent(bu.build())
    }

    override fun getLocationSearchConfig(): LocationSearchActivityStarterConfig = repository.getStarterConfig()

    /**
     * searchText stays null when the item has no text and is formatted otherwise.
     */
    private fun trackLocationSearchSnippetTapped(item: LocationSearchViewData) {
        val searchText = item.text?.text?.let { CollectionUtils.formatText(it) }
        val bu =
            ZConsumerTracker.createBaseJumboEvent().apply {
                name = "LocationSearchSnippetTapped"
                sessionId = LocationSessionHandler.getSessionId()
                this.searchText = searchText
            }
        Jumbo.recordEvent(bu.build())
    }

    /**
     * Resets the repository and drops the forever observer added in init; without the removal the
     * observer stays registered on observedData after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        repository.reset()
        observedData.removeObserver(observedDataObserver)
    }

    override fun startCountryCodeSelection(selectCountryCodeActionData: SelectCountryCodeActionData?) {
    }

    /**
     * A getter, so each read returns null and no error message is ever emitted through this
     * member.
     */
    override val errorMessage: SingleLiveEvent<String?>? get() = null

    override fun setCurrentLocation(currentLocation: Location) {
        repository.setCurrentLocation(currentLocation)
    }

    override fun setMapVisible(mapVisible: Boolean) {
        repository.setVisible(mapVisible)
    }

    /** The page's action button (save) was tapped. */
    fun onActionButtonClicked() = onSaveClicked()
}
