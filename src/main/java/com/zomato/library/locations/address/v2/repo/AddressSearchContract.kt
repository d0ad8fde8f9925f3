/*
 * Declares the observable state and the commands of an address search and entry screen. Read-only
 * LiveData streams carry list items, config, button, visibility, count and load state to the UI. A
 * second group is typed as MutableLiveData or SingleLiveEvent, so code outside the implementer can
 * also write to them. The functions cover form editing, tag toggling, focus tracking, voice
 * recording and submission. The contract only declares these members and sets no order in which
 * they must be called.
 */
package com.zomato.library.locations.address.v2.repo

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.network.AddressNetworkResult
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface AddressSearchContract {
    val rvItemsLive: LiveData<UniversalRvData>
    val configLive: LiveData<LocationSearchActivityStarterConfig>
    val buttonLive: LiveData<ButtonData>
    val visibilityLive: LiveData<Int>
    val countLive: LiveData<Int>
    val loadState: LiveData<LoadState>

    /**
     * Unlike the streams above, these are mutable, so observers as well as the implementer can
     * push values into them.
     */
    val addressTagLive: MutableLiveData<AddressTag?>
    val errorEvent: SingleLiveEvent<Any?>

    val recordingTime: LiveData<String>
    val searchText: MutableLiveData<String?>
    /**
     * Each tag state is its own Boolean stream; the contract itself does not tie the size or order
     * of this list to any set of AddressTag values.
     */
    val tagFieldsLive: List<MutableLiveData<Boolean>>
    val fieldsLive: MutableLiveData<HashMap<String, Any?>>
    val errorText: LiveData<String>

    fun rvItems(): LiveData<List<UniversalRvData>>
    fun setVisible(visible: Boolean)
    fun updateTag(identifier: AddressTag, text: String)

    /**
     * fields may be null, and the contract leaves the handling of a null map to the
     * implementation.
     */
    fun applyFields(fields: HashMap<String, Any?>?, isEditing: Boolean)
    fun onSaveClicked()
    fun setTitle(title: String)
    fun isValid(): Boolean
    fun clearFields()
    fun hasEditingState(): Boolean
    fun isEditing(): Boolean
    fun resetRecorder()
    fun reset()
    fun resetForm()

    fun getAddressResultModel(): AddressResultModel?
    fun getFieldIndex(field: String): Int
    fun updateField(field: String, value: String)
    fun setFieldFocus(field: String, isFocus: Boolean)
    fun onTagChanged(identifier: AddressTag, isChecked: Boolean)
    fun trackFieldChange(field: String, value: String, checked: Boolean)
    fun setCurrentLocation(location: Location)
    fun setEditable(editable: Boolean)
    fun setLoading(loading: Boolean)
    fun hideError()

    fun getStarterConfig(): LocationSearchActivityStarterConfig
    fun getFieldValues(): HashMap<String, Any?>

    /**
     * The contract does not enforce that stopRecording follows startRecording; the recorded file
     * and text are exposed as separate observable streams.
     */
    fun startRecording()
    fun stopRecording()
    fun getRecordedFileLD(): LiveData<String>

    /**
     * The submit state holds a nullable AddressNetworkResult, so an observer can receive null as
     * well as a result.
     */
    fun getSubmitState(): MutableLiveData<AddressNetworkResult?>
    fun getTitle(): String?
    fun getRecordedText(): MutableLiveData<String?>
}
