package com.zomato.library.locations.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.network.LoadState

/**
 * Loads a shared address by its hash and saves it for the user.
 */
class SaveSharedAddressRepo(private val fetcher: SaveSharedAddressDataFetcher) {

    private val _sharedAddress = MutableLiveData<SharedAddressResponse?>()
    val sharedAddress: LiveData<SharedAddressResponse?> = _sharedAddress

    private val _loadState = MutableLiveData<LoadState>()
    val loadState: LiveData<LoadState> = _loadState

    private val _saveResult = MutableLiveData<SaveSharedAddressResponse?>()
    val saveResult: LiveData<SaveSharedAddressResponse?> = _saveResult

    private val _saveState = MutableLiveData<LoadState>()
    val saveState: LiveData<LoadState> = _saveState

    /** The hash of the address last asked for: another hash's address must not show while this one loads. */
    private var hash: String? = null

    fun fetchSharedAddress(hash: String) {
        if (hash != this.hash) _sharedAddress.value = null
        this.hash = hash
        _loadState.value = LoadState.LOADING
        fetcher.fetchSharedAddress(hash) { response ->
            if (hash == this.hash) {
                _sharedAddress.value = response
                _loadState.value = if (response != null && response.status != "failed") LoadState.LOADED else LoadState.FAILED
            }
        }
    }

    /**
     * Saves the address of [hash] with the field values in [fields] (identifier to value).
     */
    fun saveSharedAddress(hash: String, fields: Map<String, String>) {
        _saveState.value = LoadState.LOADING
        fetcher.saveSharedAddress(hash, CommonsKitHelper.getGson().toJson(fields)) { response ->
            _saveResult.value = response
            _saveState.value = if (response?.status == "success") LoadState.LOADED else LoadState.FAILED
        }
    }
}
