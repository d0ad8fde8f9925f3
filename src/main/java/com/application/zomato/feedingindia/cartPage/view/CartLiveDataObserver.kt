/*
 * One observer class serves three unrelated screens. It picks a branch by type and casts
 * receiver1, receiver2 and the emitted value to that branch's types, so a wrong pairing throws
 * ClassCastException. Branch 0 redraws the cart button. Branch 1 applies a contact-deletion
 * result. The remaining branch handles a payment failure message.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.domain.CartPaymentController
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.snippets.GenericCartButton

// type selects which of the observed sources this instance handles
class CartLiveDataObserver(val type: Int,val receiver1: Any, val receiver2: Any) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (type){
            // The emitted value is the new button data, while the disabled flag and error are read
            // from the controller's current values, so a null flag counts as enabled and a null
            // error as empty.
            0 -> with(receiver2 as CartPaymentController){
                val safeReceiver = receiver1 as FeedingIndiaCartFragment
                val safeParam0 = data  as GenericCartButton.GenericCartButtonData?
                val disabled = donateNowButtonDisabledStateLd.value ?: false
                FeedingIndiaCartFragment.Companion.run { safeReceiver.updateCartButton(safeParam0, disabled, cartButtonError.value ?: "")}
            }
            1 -> with(receiver1 as com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelImpl){
                receiver2 as androidx.lifecycle.MediatorLiveData<ContactSectionItem?>
                val safeParam0 = data  as Resource<*>
                when(safeParam0.status){
                    Resource.Status.SUCCESS -> {
                        // Only a non-null item is published and marked deleted, but
                        // refreshContacts still runs after every success, even when the item is
                        // null.
                        val item = safeParam0.data as ContactSectionItem?
                        if (item != null){
                            receiver2.value = item
                            (contactsRepository.allContactsLd.value?.data as AllContactDetails?)?.results?.getOrNull(0)?.items?.find { it.id == item.id }?.contactDeleted = true
                            if (item.isSelected){
                                // A refresh is flagged only when the deleted contact is the
                                // currently selected id, while the selection is cleared for any
                                // selected item.
                                if (item.id == selectedContactId){
                                    shouldRefresh = true
                                }
                                selectedContact = null
                                clearSelection()
                            }
                        }
                        refreshContacts()
                    }
                    Resource.Status.ERROR -> {
                        val safeParam1 = safeParam0.message
                        // A null or blank message falls back to the generic error string; statuses
                        // other than success and error, such as loading, are ignored.
                        if (!safeParam1.isNullOrBlank()){
                            errorMessage.value = safeParam1
                        } else {
                            errorMessage.value = ResourceUtils.getString(R.string.something_went_wrong_generic)
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> with(receiver1 as com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl){
                receiver2 as androidx.lifecycle.MediatorLiveData<Any?>
                val safeParam0 = data  as String?
                paymentStatus.postValue(1)
                safeParam0?.takeIf { it.isNotEmpty() }?.let { errorMessage.postValue(it) }
                receiver2.postValue(null)
            }
        }
    }
}
