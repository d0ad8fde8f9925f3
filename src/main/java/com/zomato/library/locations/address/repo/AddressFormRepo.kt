/*
 * Holds the address form and the outcome of saving it as LiveData for the view model. loadForm and
 * save start requests through the fetcher and post what comes back. Observers therefore see the
 * form, the save response and a save state that goes LOADING, then LOADED or FAILED.
 */
package com.zomato.library.locations.address.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.network.AddressFormDataFetcherImpl
import com.zomato.library.locations.address.network.AddressFormResponse
import com.zomato.library.locations.address.v2.network.SaveAddressResponse

/**
 * The address form: loading it and saving it.
 */
class AddressFormRepo(private val fetcher: AddressFormDataFetcherImpl) {

    /**
     * Null after a failed load, which observers can tell from a loaded form.
     */
    private val _form = MutableLiveData<AddressFormResponse?>()
    val form: LiveData<AddressFormResponse?> = _form

    private val _saveResult = MutableLiveData<SaveAddressResponse?>()
    val saveResult: LiveData<SaveAddressResponse?> = _saveResult

    /**
     * Set to LOADING before each request and to LOADED or FAILED when it ends.
     */
    private val _saveState = MutableLiveData<LoadState>()
    val saveState: LiveData<LoadState> = _saveState

    fun loadForm(source: String?) {
        fetcher.fetchForm(source) { response ->
            _form.value = response
        }
    }

    fun save(values: Map<String, String>, source: String?) {
        _saveState.value = LoadState.LOADING
        fetcher.saveAddress(values, source) { response ->
            _saveResult.value = response
            // Only a response whose status is exactly "success" counts as saved. A null response
            // from a failed call, or any other status, gives FAILED. The response is posted first,
            // so it is already set when the state changes.
            _saveState.value = if (response?.status == "success") LoadState.LOADED else LoadState.FAILED
        }
    }
}
