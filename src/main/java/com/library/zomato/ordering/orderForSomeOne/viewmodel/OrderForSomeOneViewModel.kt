/*
 * Declares what an order-for-someone screen works with: getters that hand out LiveData for the
 * view to observe, and commands that act on contacts, the continue flow and API call actions.
 * Every member is abstract, so all behavior lives in the implementing class. Some getters return
 * MediatorLiveData, so their values can be derived from other sources; the rest return
 * MutableLiveData.
 */
package com.library.zomato.ordering.orderForSomeOne.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEvent
import com.zomato.crystal.data.InstructionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface OrderForSomeOneViewModel {

    fun getShowShimmerLiveData(): MutableLiveData<Boolean>

    fun getOverlayLiveData(): MutableLiveData<NitroOverlayData>

    fun getFooterLiveData(): MediatorLiveData<UniversalRvData>

    fun getContactListLiveData(): MediatorLiveData<ArrayList<UniversalRvData>>

    fun selectContact(contactSectionItem: ContactSectionItem?)

    fun getEnableContinueLiveData(): MutableLiveData<Boolean>

    fun onContinueClicked()

    fun addContact(requestDTO: AddContactRequestDTO)

    fun getSubmitItemLiveData(): MediatorLiveData<UniversalRvData>

    fun getBottomButtonLiveData(): MutableLiveData<ButtonData>

    fun refreshContacts()

    fun getButtonEnabledLiveData(): MutableLiveData<Boolean>

    fun resetContactSelection()

    fun isAddingContact(): Boolean

    fun hasSelectedContact(): Boolean

    /**
     * Each emission pairs an InstructionResponse with a String, wrapped in a SingleEvent.
     */
    fun getInstructionLiveData(): MediatorLiveData<SingleEvent<Pair<InstructionResponse, String>>>

    fun getContactItemLiveData(): MutableLiveData<UniversalRvData>

    fun editContact(contactSectionItem: ContactSectionItem?)

    /**
     * Failure toasts also arrive as SingleEvent-wrapped flags rather than plain Booleans.
     */
    fun getShowFailureToast(): MutableLiveData<SingleEvent<Boolean>>

    /**
     * Accepts null, and ContactAddObserver passes null when the contact details have no bottom
     * button.
     */
    fun handleApiCallAction(apiCallActionData: ApiCallActionData?)

    /**
     * A plain string-to-string call that takes and returns a mobile number as text, with no
     * LiveData involved.
     */
    fun extractMobileNumber(mobileNumber: String): String

    fun getHeaderLiveData(): MutableLiveData<OrderForSomeOneHeaderData>

    fun getMobileNumberLiveData(): MutableLiveData<String>

    fun getTitleLiveData(): MutableLiveData<String>
}
