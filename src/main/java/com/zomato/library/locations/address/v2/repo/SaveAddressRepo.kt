/*
 * Keeps the state of one address form and publishes it as LiveData. prepare copies each field's
 * starting text into fieldValues and builds the rows, with the location header first when there is
 * a location. updateField, updateTag and onTagChanged change the stored values and recompute
 * whether the required house field is filled. applyFields puts the values, coordinates, tag,
 * alias, address id and voice-note file name into one request, reports LOADING, LOADED or FAILED
 * on submitState, and keeps the saved address as the result model. A MediaRecorder, timed by a
 * main-thread ticker, records the voice note, and reset stops both the request and the recording.
 */
package com.zomato.library.locations.address.v2.repo

import android.location.Location
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.SavedLocationType
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.network.LocationsApi
import com.zomato.library.locations.address.v2.network.SaveAddressResponse
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.Call
import retrofit2.Response
import java.io.File

/**
 * The address form of the save-address step: the location being saved (from the starter config's
 * map location), the fields the user fills (flat, landmark...), the tag it is saved under and an
 * optional voice note of directions. Saving posts everything to the server; the saved address
 * becomes the step's result.
 */
class SaveAddressRepo(
    private val starterConfig: LocationSearchActivityStarterConfig,
    private val api: LocationsApi = CommonsKitHelper.getService(LocationsApi::class.java),
) {
    /**
     * Null when the config has no map location; in that case prepare builds no header row and
     * applyFields refuses to submit.
     */
    private val location: ZomatoLocation? = starterConfig.mapConfig?.zomatoLocation

    /** Saving a new address rather than editing a saved one. */
    val isNewAddress: Boolean = starterConfig.mapConfig?.userAddress == null

    /**
     * The order here is the order of the rows after the header. getFieldIndex counts positions in
     * this list, so when the header row is present a field's row position is one higher.
     */
    private val fields: List<AddressField> = listOf(
        AddressField(FIELD_HOUSE, starterConfig.mapConfig?.userAddress?.addressText.orEmpty(), ResourceUtils.getString(R.string.location_field_house)),
        AddressField(FIELD_LANDMARK, "", ResourceUtils.getString(R.string.location_field_landmark)),
    )
    /**
     * Keyed by field identifier. getFieldValues returns this same map, so a caller writing into it
     * skips the dirty flag and the completeness update.
     */
    private val fieldValues = HashMap<String, String>()
    /**
     * Only updateField sets this, and only clearState clears it.
     */
    private var dirty = false
    private var selectedTag: AddressTag? = null
    /**
     * Only updateTag sets this. Deselecting in onTagChanged clears selectedTag but not this value,
     * and applyFields sends it as "alias" whenever it is non-null.
     */
    private var tagValue: String? = null
    private var title: String? = null
    /**
     * Stays null until a save succeeds.
     */
    private var resultModel: AddressResultModel? = null

    private val rvItems = MutableLiveData<List<UniversalRvData>?>()
    private val headerItem = MutableLiveData<UniversalRvData?>()
    private val configLive = MutableLiveData<LocationSearchActivityStarterConfig?>(starterConfig)
    private val buttonLive = MutableLiveData<ButtonData?>()
    /**
     * Set to 1 while onTagChanged has a tag selected, otherwise 0.
     */
    private val countLive = MutableLiveData<Int?>(0)
    private val errorText = MutableLiveData<String?>()
    /**
     * Mirrors isValid() and is recomputed by every form edit.
     */
    private val formComplete = MutableLiveData<Boolean?>(false)
    private val errorEvent = MutableLiveData<ActionItemData?>()
    @JvmField
    val loadState = MutableLiveData<LoadState>()
    /**
     * Set to LOADING when applyFields submits, then to LOADED or FAILED by the request callback.
     */
    private val submitState = MutableLiveData<LoadState?>()
    private val searchText = MutableLiveData<String?>()
    private val visibility = MutableLiveData<Int?>()
    private val recordingTime = MutableLiveData<String?>()
    /**
     * Holds the absolute path of the finished recording; it is null while a recording runs or
     * after one is discarded.
     */
    private val recordedFile = MutableLiveData<String?>()
    private val tagFields = listOf(MutableLiveData(false))

    /**
     * The handler runs on the main looper, so the ticker can write recordingTime with setValue,
     * which LiveData allows only on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var recorder: MediaRecorder? = null
    private var recordingStartedAt = 0L
    /**
     * Kept so that reset can cancel a save that is still in flight.
     */
    private var saveRequest: Call<SaveAddressResponse>? = null

    private val timeTicker = object : Runnable {
        override fun run() {
            // Elapsed time since startRecording. For example, 75 s shows as "1:15". The ticker
            // posts itself again every second until stopRecording removes it.
            val seconds = (System.currentTimeMillis() - recordingStartedAt) / 1000
            recordingTime.value = String.format("%d:%02d", seconds / 60, seconds % 60)
            handler.postDelayed(this, 1000L)
        }
    }

    /** Fills the form for the location being saved. */
    fun prepare() {
        // Overwrites any values already typed with the fields' starting texts, so calling prepare
        // again discards the user's edits.
        fields.forEach { fieldValues[it.identifier] = it.text }
        // The title and subtitle use the entity texts first and fall back to the display texts.
        val header = location?.let {
            LocationHeaderV3Data(
                title = TextData(text = it.entityTitle ?: it.displayTitle),
                subtitle = TextData(text = it.entitySubtitle ?: it.displaySubtitle),
                rightButton = ButtonData().apply {
                    text = ResourceUtils.getString(R.string.location_change)
                    // The change button only carries an EDIT_LOCATION action; whoever handles
                    // clicks on the row acts on it.
                    clickAction = ActionItemData(actionType = "EDIT_LOCATION")
                },
            )
        }
        headerItem.value = header
        searchText.value = location?.entityTitle
        // The rows are the header (when present) followed by the fields in order.
        rvItems.value = listOfNotNull<UniversalRvData>(header) + fields
        buttonLive.value = ButtonData().apply { text = ResourceUtils.getString(R.string.location_save_address) }
        // Starts as false unless the house field was pre-filled from the address being edited.
        updateCompleteness()
    }

    // ----- read by SaveAddressViewModel -----
    fun getRvItems(): LiveData<List<UniversalRvData>?> = rvItems
    fun getRvItemsLive(): LiveData<UniversalRvData?> = headerItem
    fun getConfigLive(): LiveData<LocationSearchActivityStarterConfig?> = configLive
    fun getButtonLive(): LiveData<ButtonData?> = buttonLive
    fun getCountLive(): LiveData<Int?> = countLive
    fun getErrorText(): LiveData<String?> = errorText

    /** The form has everything required, so saving submits it. */
    fun getRecordedText(): LiveData<Boolean?> = formComplete
    fun getErrorEvent(): LiveData<ActionItemData?> = errorEvent
    fun getLoadState(): LiveData<LoadState> = loadState
    fun getSubmitState(): LiveData<LoadState?> = submitState
    fun getFieldsLive(): LiveData<LoadState?> = submitState
    fun getAddressState(): LiveData<UniversalRvData?> = headerItem
    fun getSearchText(): MutableLiveData<String?> = searchText
    fun getVisibilityLive(): LiveData<Int?> = visibility
    fun getRecordingTime(): LiveData<String?> = recordingTime
    fun getRecordedFileLD(): LiveData<String?> = recordedFile
    fun getTagFieldsLive(): List<MutableLiveData<Boolean>> = tagFields
    fun getStarterConfig(): LocationSearchActivityStarterConfig = starterConfig
    fun getAddressResultModel(): AddressResultModel? = resultModel
    fun getFieldValues(): HashMap<String, String> = fieldValues
    fun getTitle(): String? = title

    /**
     * indexOfFirst returns -1 when no field matches; that case becomes null.
     */
    fun getFieldIndex(identifier: String): Int? = fields.indexOfFirst { it.identifier == identifier }.takeIf { it >= 0 }

    // ----- form edits -----
    fun updateField(identifier: String, value: String) {
        // Any identifier is stored, including ones that are not form fields, and every stored key
        // goes into the request body.
        fieldValues[identifier] = value
        dirty = true
        // Typing clears the "enter complete address" error until the next failed check.
        errorText.value = null
        updateCompleteness()
    }

    fun updateTag(tag: AddressTag, value: String) {
        selectedTag = tag
        tagValue = value
        updateCompleteness()
    }

    /**
     * Deselecting clears the selection whatever tag was selected before, not only the one passed
     * in.
     */
    fun onTagChanged(tag: AddressTag, selected: Boolean) {
        selectedTag = if (selected) tag else null
        countLive.value = if (selected) 1 else 0
        updateCompleteness()
    }

    fun trackFieldChange(identifier: String, value: String, hasFocus: Boolean) {
        // The edit is tracked only once the field loses focus; the value itself is not sent.
        if (!hasFocus) {
            LocationTrackerImpl.trackEvent("AddressFieldEdited_$identifier")
        }
    }

    fun setFieldFocus(identifier: String, hasFocus: Boolean) {
        LocationTrackerImpl.trackEvent("AddressForm_$identifier")
    }

    fun isDirty(): Boolean = dirty

    fun clearState() {
        dirty = false
    }

    fun setTitle(title: String) {
        this.title = title
    }

    /** The required field (flat / house) is filled. */
    fun isValid(): Boolean = !fieldValues[FIELD_HOUSE].isNullOrBlank()

    /**
     * The user tried to save: missing required fields are flagged.
     */
    fun setEditable(editable: Boolean) {
        // The missing-address error is raised whether editable is true or false.
        visibility.value = if (editable) android.view.View.VISIBLE else android.view.View.GONE
        if (!isValid()) {
            errorText.value = ResourceUtils.getString(R.string.enter_complete_address)
        }
    }

    fun setLoading(loading: Boolean) {
        loadState.value = if (loading) LoadState.LOADING else LoadState.LOADED
    }

    fun setVisible(visible: Boolean) {
        visibility.value = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    fun setCurrentLocation(currentLocation: Location) {
        // Without a location title, the text falls back to the coordinates with five decimals. For
        // example, 12.9715987 becomes "12.97160".
        searchText.value = location?.entityTitle ?: String.format("%.5f, %.5f", currentLocation.latitude, currentLocation.longitude)
    }

    fun onSaveClicked() {
        LocationTrackerImpl.trackEvent("SaveAddressTapped")
    }

    fun clearFields() {
        // Fields are set to "" rather than removed, so formComplete becomes false; dirty is left
        // as it is.
        fields.forEach { fieldValues[it.identifier] = "" }
        updateCompleteness()
    }

    private fun updateCompleteness() {
        formComplete.value = isValid()
    }

    /**
     * Submits the address: [values] (or the current ones when null) with the position and tag.
     */
    fun applyFields(values: HashMap<String, String>?, isEditing: Boolean) {
        // The local copy lets the null check below smart-cast the location.
        val location = location
        // The check looks at the current fieldValues, even when other values are passed in.
        if (location == null || !isValid()) {
            errorText.value = ResourceUtils.getString(R.string.enter_complete_address)
            return
        }
        // The values are copied, so the keys added below do not leak into fieldValues or the
        // caller's map.
        val body = HashMap(values ?: fieldValues)
        body["lat"] = location.entityLatitude.toString()
        body["lon"] = location.entityLongitude.toString()
        // A tag is sent only while one is selected.
        selectedTag?.let { body["tag"] = it.identifier }
        tagValue?.let { body["alias"] = it }
        // An address_id is sent only when an existing address is being edited.
        starterConfig.mapConfig?.userAddress?.id?.let { body["address_id"] = it.toString() }
        // Only the recording's file name is added to the body, not its contents.
        recordedFile.value?.let { body["voice_note"] = File(it).name }
        submitState.value = LoadState.LOADING
        saveRequest = api.saveAddress(body).also {
            it.enqueue(object : APICallback<SaveAddressResponse>() {
                override fun onResponseImpl(call: Call<SaveAddressResponse>, response: Response<SaveAddressResponse>) {
                    val result = response.body()
                    // A save counts as done only when the HTTP call succeeds and the body's status
                    // is "success". Anything else shows the server's message, or a generic error
                    // when there is none.
                    if (response.isSuccessful && result?.status == "success") {
                        resultModel = AddressResultModel(
                            SavedLocationType.TYPE_ADDRESS,
                            result.address?.id,
                            result.address,
                            result.location ?: location,
                        )
                        submitState.value = LoadState.LOADED
                    } else {
                        errorText.value = result?.message ?: ResourceUtils.getString(R.string.location_error_try_again)
                        // This error event fires only when the server rejects the save, not on a
                        // network failure.
                        errorEvent.value = ActionItemData(actionType = "save_address_failed")
                        submitState.value = LoadState.FAILED
                    }
                }

                // A transport failure shows only the generic error and sets FAILED; no errorEvent
                // is sent.
                override fun onFailureImpl(call: Call<SaveAddressResponse>, t: Throwable) {
                    errorText.value = ResourceUtils.getString(R.string.location_error_try_again)
                    submitState.value = LoadState.FAILED
                }
            })
        }
    }

    // ----- voice note of directions -----
    fun startRecording() {
        // Each recording gets a new file in the cache directory, named after the current time.
        val file = File(ResourceUtils.getContext().cacheDir, "address_directions_${System.currentTimeMillis()}.m4a")
        // Any earlier recorder is released before a new one is made.
        recorder?.release()
        recorder = null
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            // If prepare or start throws, the new recorder is released and the exception is
            // rethrown. The assignment then never happens, so recorder stays null.
            try {
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
        // The previous result path is cleared while the new recording runs.
        recordedFile.value = null
        pendingFile = file
        recordingStartedAt = System.currentTimeMillis()
        // Posting the ticker at once shows "0:00" straight away.
        handler.post(timeTicker)
    }

    private var pendingFile: File? = null

    fun stopRecording() {
        handler.removeCallbacks(timeTicker)
        // stop() can throw, for example when it is called right after start. In that case the
        // partial file is deleted and no path is published. With no recorder, stopFailed is false.
        val stopFailed = recorder?.runCatching { stop() }?.isFailure == true
        recorder?.release()
        recorder = null
        if (stopFailed) {
            pendingFile?.delete()
            pendingFile = null
        }
        // pendingFile is kept after a good stop, so resetRecorder can still delete that file.
        recordedFile.value = pendingFile?.absolutePath
    }

    /**
     * Throws away the recording: the file, its path and the timer text.
     */
    fun resetRecorder() {
        stopRecording()
        pendingFile?.delete()
        pendingFile = null
        recordedFile.value = null
        recordingTime.value = null
    }

    /** Stops what is running when the step goes away. */
    fun reset() {
        // Cancels a save that is still pending, stops the recording only if one is running, then
        // drops every callback queued on the handler.
        saveRequest?.cancel()
        if (recorder != null) resetRecorder()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * These identifiers are keys in fieldValues and are sent as-is as request-body keys.
         */
        const val FIELD_HOUSE = "HouseNo"
        const val FIELD_LANDMARK = "Landmark"
    }
}
