package com.zomato.library.locations.address.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.application.zomato.R
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.repo.AddressFormRepo
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.SavedLocationType
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldItemViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The address form: its fields as the server gives them, the values typed in, and saving them.
 * A saved address becomes the form's result.
 */
class AddressFormViewModel(
    private val context: Context,
    private val repo: AddressFormRepo,
    private val initModel: AddressFormInitModel,
) : ViewModel(), AddressFieldItemViewModel.AddressFieldInteraction {

    private val values = LinkedHashMap<String, String>()

    val fields: LiveData<List<UniversalRvData>> = repo.form.map { form ->
        form?.fields.orEmpty().map { it.copy(text = values.getOrPut(it.identifier) { it.text }) }
    }

    val title: LiveData<String> = repo.form.map { it?.title ?: context.getString(R.string.location_add_address) }

    val buttonText: LiveData<String> = repo.form.map { it?.button?.text ?: context.getString(R.string.location_save_address) }

    val isLoading: LiveData<Boolean> = repo.saveState.map { it == LoadState.LOADING }

    /** The saved address, once saving succeeded. */
    val result: LiveData<AddressResultModel?> = repo.saveState.map { state ->
        val saved = repo.saveResult.value
        if (state == LoadState.LOADED && saved != null) {
            AddressResultModel(SavedLocationType.TYPE_ADDRESS, saved.address?.id, saved.address, saved.location)
        } else {
            null
        }
    }

    /** The message to show when loading or saving failed. */
    val errorMessage: LiveData<String?> = repo.saveState.map { state ->
        if (state == LoadState.FAILED) repo.saveResult.value?.message ?: context.getString(R.string.location_error_try_again) else null
    }

    fun loadForm() {
        repo.loadForm(initModel.source?.source)
    }

    /** The required fields (those the server gives an error message) left empty at the last save. */
    val missingFields = MutableLiveData<Set<String>>(emptySet())

    fun save() {
        val missing = repo.form.value?.fields.orEmpty()
            .filter { it.errorMessage != null && values[it.identifier].isNullOrBlank() }.map { it.identifier }.toSet()
        missingFields.value = missing
        if (missing.isEmpty()) repo.save(HashMap(values), initModel.source?.source)
    }

    override fun onFieldUpdated(interactionKey: String, value: String, previousValue: String) {
        values[interactionKey] = value
    }

    override fun onTagSelected(identifier: String) = Unit

    override fun onFieldTextChanged(interactionKey: String, value: String) = Unit

    override fun onTextChanged(interactionKey: String, value: String) = Unit

    override fun onRightButtonClicked(data: ActionItemData?) = Unit

    /** Builds the form's view model for the form it opens with (provided by the activity component). */
    fun interface Factory {
        fun create(model: AddressFormInitModel): AddressFormViewModel
    }

    /** The form is left without saving: the values typed so far are dropped. */
    fun onBackClicked() {
        values.clear()
    }

}
