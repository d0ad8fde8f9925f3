/*
 * Reacts to the result of adding a contact. On success it makes the returned contact the view
 * model's selection, then either shows the bottom button or falls through to the default API call
 * action. On error it hands the stored pending request to the view model's error handling.
 */
package com.library.zomato.ordering.orderForSomeOne.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.commons.network.Resource

class ContactAddObserver(
    private val liveData: MediatorLiveData<ContactSectionItem?>,
    private val viewModel: OrderForSomeOneViewModelImpl
) : Observer<Resource<ContactSectionItem?>> {

    override fun onChanged(result: Resource<ContactSectionItem?>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // A success with null data changes no selection, but the shimmer below is still
                // hidden.
                result.data?.let { previousPreviousPreviousContact ->
                    viewModel.selectedContact?.let {
                        it.isSelected = false
                    }
                    // Publishes the old contact, already marked unselected, before the new contact
                    // replaces it as the selection.
                    viewModel.selectedContactLiveData.value = viewModel.selectedContact
                    viewModel.selectedContact = previousPreviousPreviousContact
                    viewModel.pendingAddRequest = null

                    // Without a bottom button the default api call action runs instead
                    viewModel.repository.allContactDetailsLiveData.value?.data?.bottomButton?.let {
                        viewModel.showBottomButton()
                        liveData.value = previousPreviousPreviousContact
                    } ?: viewModel.handleApiCallAction(null)
                }
                viewModel.hideShimmer()
            }

            Resource.Status.ERROR -> {
                viewModel.pendingAddRequest?.let {
                    viewModel.handleError(result.error, AddContactOperation(viewModel, it))
                }
            }
            else -> {}
        }
    }
}
