/*
 * Loads one conversation's member list from the repo and exposes it as a single LiveData.
 * loadParticipants publishes a loading response first, then replaces it with the repo's answer
 * from a viewModelScope coroutine, which is cancelled if the model is cleared first.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.repositories.ParticipantInfoRepo
import kotlinx.coroutines.launch

/** The members of the conversation [conversationId] as the server last answered ([participants]). */
class ParticipantInfoVM(
    private val repo: ParticipantInfoRepo,
    private val conversationId: String
) : ViewModel() {

    private val _participants = MutableLiveData<ChatCoreBaseResponse<ParticipantList?>>()
    val participants: LiveData<ChatCoreBaseResponse<ParticipantList?>> = _participants

    fun loadParticipants() {
        _participants.value = ChatCoreBaseResponse.loading()
        // viewModelScope runs on the main dispatcher, so setting value here is allowed.
        viewModelScope.launch { _participants.value = repo.getParticipants(conversationId) }
    }

    /**
     * Needed because the model takes constructor arguments; it ignores modelClass and returns a
     * ParticipantInfoVM.
     */
    class Factory(private val repo: ParticipantInfoRepo, private val conversationId: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ParticipantInfoVM(repo, conversationId) as T
    }
}
