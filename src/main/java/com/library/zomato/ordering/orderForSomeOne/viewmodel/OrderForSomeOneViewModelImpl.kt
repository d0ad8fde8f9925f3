package com.library.zomato.ordering.orderForSomeOne.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneRepository
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The order-for-someone page: lists the saved contacts, adds or edits one, keeps the chosen one
 * and, on continue, hands its id to [selectedContactIdLiveData].
 */
class OrderForSomeOneViewModelImpl(
    val repository: OrderForSomeOneRepository = OrderForSomeOneRepository()
) : ViewModel(), OrderForSomeOneViewModel {

    var selectedContact: ContactSectionItem? = null

    /** A contact whose selection changed. */
    val selectedContactLiveData = MutableLiveData<ContactSectionItem?>()

    /** The add waiting for the server's answer, kept on error so it can be retried. */
    var pendingAddRequest: AddContactRequestDTO? = null

    /** The chosen contact's id once the user goes on with it. */
    val selectedContactIdLiveData = MutableLiveData<String?>()

    val errorMessage = MutableLiveData<String>()

    private val showShimmer = MutableLiveData<Boolean>()
    private val overlay = MutableLiveData<NitroOverlayData>()
    private val footer = MediatorLiveData<UniversalRvData>()
    private val contactList = MediatorLiveData<ArrayList<UniversalRvData>>()
    private val enableContinue = MutableLiveData<Boolean>()
    private val submitItem = MediatorLiveData<UniversalRvData>()
    private val bottomButton = MutableLiveData<ButtonData>()
    private val buttonEnabled = MutableLiveData<Boolean>()
    private val instruction = MediatorLiveData<SingleEvent<Pair<InstructionResponse, String>>>()
    private val contactItem = MediatorLiveData<UniversalRvData>()
    private val failureToast = MutableLiveData<SingleEvent<Boolean>>()
    private val header = MutableLiveData<OrderForSomeOneHeaderData>()
    private val mobileNumber = MutableLiveData<String>()
    private val title = MutableLiveData<String>()

    /** The contact just added, once the server saved it. */
    private val addedContact = MediatorLiveData<ContactSectionItem?>()

    init {
        contactList.addSource(repository.allContactDetailsLiveData) { onContacts(it) }
        addedContact.addSource(repository.addContactLiveData, ContactAddObserver(addedContact, this))
        contactItem.addSource(addedContact) { it?.let { contact -> contactItem.value = contact } }
    }

    private fun onContacts(resource: Resource<AllContactDetails>) {
        when (resource.status) {
            Resource.Status.LOADING -> showShimmer.value = true
            Resource.Status.SUCCESS -> {
                hideShimmer()
                overlay.value = NitroOverlayData()
                val details = resource.data
                details?.header?.let { header.value = it }
                val contacts = details?.results.orEmpty().flatMap { it.items.orEmpty() }.filterNot { it.contactDeleted }
                selectedContact = contacts.firstOrNull { it.isSelected }
                contactList.value = ArrayList<UniversalRvData>(contacts)
                if (details?.bottomButton != null) showBottomButton()
            }
            Resource.Status.ERROR -> {
                hideShimmer()
                overlay.value = NitroOverlayData().apply {
                    overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                    ncvRefreshClickListener = ClickableListener { refreshContacts() }
                }
            }
        }
    }

    fun showBottomButton() {
        repository.allContactDetailsLiveData.value?.data?.bottomButton?.let { bottomButton.value = it }
        buttonEnabled.value = hasSelectedContact()
        enableContinue.value = hasSelectedContact()
    }

    fun hideShimmer() {
        showShimmer.value = false
    }

    /** Tells the user what went wrong with an add; the error page's refresh runs [retry]. */
    fun handleError(error: String?, retry: AddContactOperation) {
        hideShimmer()
        errorMessage.value = error?.takeIf { it.isNotBlank() } ?: ResourceUtils.getString(R.string.something_went_wrong_generic)
        overlay.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT; ncvRefreshClickListener = retry }
    }

    override fun getShowShimmerLiveData() = showShimmer

    override fun getOverlayLiveData() = overlay

    override fun getFooterLiveData() = footer

    override fun getContactListLiveData() = contactList

    override fun selectContact(contactSectionItem: ContactSectionItem?) {
        selectedContact?.let {
            it.isSelected = false
            selectedContactLiveData.value = it
        }
        contactSectionItem?.isSelected = true
        selectedContact = contactSectionItem
        selectedContactLiveData.value = contactSectionItem
        buttonEnabled.value = hasSelectedContact()
        enableContinue.value = hasSelectedContact()
    }

    override fun getEnableContinueLiveData() = enableContinue

    override fun onContinueClicked() {
        selectedContact?.let { selectedContactIdLiveData.value = it.id }
    }

    /** Refuses a blank name or a phone number that is not 10 digits, else sends the add. */
    override fun addContact(requestDTO: AddContactRequestDTO) {
        val phone = extractMobileNumber(requestDTO.phone.orEmpty())
        if (requestDTO.name.isNullOrBlank() || phone.length != MOBILE_NUMBER_LENGTH) {
            errorMessage.value = ResourceUtils.getString(R.string.invalid_number)
            return
        }
        val request = requestDTO.copy(name = requestDTO.name.trim(), phone = phone)
        pendingAddRequest = request
        showShimmer.value = true
        repository.addContact(request)
    }

    override fun getSubmitItemLiveData() = submitItem

    override fun getBottomButtonLiveData() = bottomButton

    override fun refreshContacts() {
        repository.fetchContacts()
    }

    override fun getButtonEnabledLiveData() = buttonEnabled

    override fun resetContactSelection() = selectContact(null)

    override fun isAddingContact() = pendingAddRequest != null

    override fun hasSelectedContact() = selectedContact != null

    override fun getInstructionLiveData() = instruction

    override fun getContactItemLiveData(): MutableLiveData<UniversalRvData> = contactItem

    /** Puts the contact's name and number into the form for editing. */
    override fun editContact(contactSectionItem: ContactSectionItem?) {
        title.value = contactSectionItem?.name.orEmpty()
        mobileNumber.value = extractMobileNumber(contactSectionItem?.phone.orEmpty())
    }

    override fun getShowFailureToast() = failureToast

    /** Without an api call the chosen contact is handed back; with one, it is sent first and handed back once it went through. */
    override fun handleApiCallAction(apiCallActionData: ApiCallActionData?) {
        val url = apiCallActionData?.url
        if (url.isNullOrBlank()) {
            onContinueClicked()
            return
        }
        val contactId = selectedContact?.id
        repository.callAction(url, apiCallActionData.postBody, contactId) { ok ->
            if (ok) selectedContactIdLiveData.postValue(contactId) else failureToast.postValue(SingleEvent(true))
        }
    }

    /** The digits of [mobileNumber] without a leading country code or trunk 0: "+91 98765-43210" is kept as "9876543210". */
    override fun extractMobileNumber(mobileNumber: String): String {
        val digits = mobileNumber.filter { it.isDigit() }
        return if (digits.length > MOBILE_NUMBER_LENGTH) digits.removePrefix(COUNTRY_CODE).removePrefix("0") else digits
    }

    override fun getHeaderLiveData() = header

    override fun getMobileNumberLiveData() = mobileNumber

    override fun getTitleLiveData() = title

    /** The saved contacts' source, [repository]. */
    val contactsRepository: OrderForSomeOneRepository
        get() = repository

    /** The id of the chosen contact, null while none is chosen. */
    val selectedContactId: String?
        get() = selectedContact?.id

    /** Set when the chosen contact was deleted. */
    var shouldRefresh = false

    /** No contact stays chosen: the list and the continue button are told. */
    fun clearSelection() = selectContact(null)

    companion object {
        const val MOBILE_NUMBER_LENGTH = 10
        const val COUNTRY_CODE = "91"
    }
}
