package com.zomato.library.locations.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.R
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldItemViewModel
import com.zomato.library.locations.address.v2.views.LocationHeaderView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * State of the save-shared-address screen: the shared address is loaded for the hash the screen
 * was opened with, its fields can be edited, and saving it closes the screen with the server's
 * message.
 */
class SaveSharedAddressViewModel(private val repo: SaveSharedAddressRepo) :
    ViewModel(),
    LocationHeaderView.OnChangeButtonListener,
    AddressFieldItemViewModel.AddressFieldInteraction {

    private var hash: String? = null

    /**
     * Whether this screen asked for a load or a save: the repository outlives the screen, so its last states (a save
     * done on an earlier opening) come back to a new one at once, and must not close it.
     */
    private var loadAsked = false
    private var saveAsked = false

    /** Field values as edited, by field identifier; starts from the server's values. */
    private val fieldValues = LinkedHashMap<String, String>()

    /** The values the user typed over the server's, kept when the page loads again (after a turn). */
    private val typedValues = HashMap<String, String>()

    /** The header row followed by the editable fields, showing what was typed. */
    val fields: LiveData<List<UniversalRvData>> = repo.sharedAddress.map { response ->
        fieldValues.clear()
        response?.fields?.forEach { fieldValues[it.identifier] = typedValues[it.identifier] ?: it.text }
        listOfNotNull<UniversalRvData>(response?.locationHeader) + response?.fields.orEmpty().map { it.copy(text = fieldValues.getValue(it.identifier)) }
    }

    val headerTitle: LiveData<String?> = repo.sharedAddress.map { it?.header?.title?.text }

    val buttonText: LiveData<String?> = repo.sharedAddress.map {
        it?.button?.text ?: ResourceUtils.getString(R.string.location_save_address)
    }

    /** The shimmer shows while the shared address loads. */
    val fieldsLoadingState: LiveData<Boolean> = repo.loadState.map { it == LoadState.LOADING }

    /** A close asked for while the page was stopped, right after a message: it follows the message once the page starts. */
    private var closeAfterMessage = false

    val event = object : SingleLiveEvent<SharedAddressEvent>() {
        override fun onActive() {
            if (!closeAfterMessage) return
            closeAfterMessage = false
            android.os.Handler(android.os.Looper.getMainLooper()).post { value = SharedAddressEvent.Close }
        }
    }

    /** Shows [message] if any, then closes; a stopped page would get only the last event, so there the close waits. */
    private fun showMessageAndClose(message: String?) {
        message?.let { event.value = SharedAddressEvent.ShowMessage(it) }
        if (message != null && !event.hasActiveObservers()) closeAfterMessage = true else event.value = SharedAddressEvent.Close
    }

    private val loadStateObserver = Observer<LoadState> { state ->
        if (loadAsked && state == LoadState.FAILED) {
            showMessageAndClose(repo.sharedAddress.value?.message ?: ResourceUtils.getString(R.string.location_error_try_again))
        }
    }

    private val saveStateObserver = Observer<LoadState> { state ->
        if (!saveAsked) return@Observer
        val message = repo.saveResult.value?.message
        when (state) {
            LoadState.LOADED -> showMessageAndClose(message)
            LoadState.FAILED -> event.value = SharedAddressEvent.ShowMessage(
                message ?: ResourceUtils.getString(R.string.location_error_try_again),
            )
            else -> Unit
        }
    }

    init {
        repo.loadState.observeForever(loadStateObserver)
        repo.saveState.observeForever(saveStateObserver)
    }

    fun onAddressHashReceived(hash: String) {
        this.hash = hash
        loadAsked = true
        repo.fetchSharedAddress(hash)
    }

    fun onSaveAddrButtonClicked() {
        val hash = hash ?: return
        saveAsked = true
        repo.saveSharedAddress(hash, HashMap(fieldValues))
    }

    fun onCloseButtonClicked() {
        event.value = SharedAddressEvent.Close
    }

    /** The shared location is fixed, so the header offers no change. */
    override fun onChangeButtonClicked(buttonData: ButtonData) = Unit

    override fun onFieldUpdated(interactionKey: String, value: String, previousValue: String) {
        fieldValues[interactionKey] = value
        if (value != previousValue) typedValues[interactionKey] = value else typedValues.remove(interactionKey)
    }

    override fun onTagSelected(identifier: String) = Unit

    override fun onFieldTextChanged(interactionKey: String, value: String) = Unit

    override fun onTextChanged(interactionKey: String, value: String) = Unit

    override fun onRightButtonClicked(data: ActionItemData?) = Unit

    override fun onCleared() {
        super.onCleared()
        repo.loadState.removeObserver(loadStateObserver)
        repo.saveState.removeObserver(saveStateObserver)
    }

    class Factory(private val repo: SaveSharedAddressRepo) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SaveSharedAddressViewModel(repo) as T
    }
}
