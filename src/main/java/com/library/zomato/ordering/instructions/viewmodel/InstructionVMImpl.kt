package com.library.zomato.ordering.instructions.viewmodel

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.commons.common.ConsumableData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData

/**
 * The delivery instructions page: its title, snippets and bottom button from the server
 * ([PAGE_URL]), and which of its choose-snippet options is chosen; [errorEvent] is the failed-load event the first commit's observer (ObserverDispatcher4 case 6) sends.
 */
class InstructionVMImpl(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    val errorEvent = MutableLiveData<ConsumableData<Boolean>>()

    /** The choose-snippet option last chosen; the page redraws its rows when it changes. */
    val chosenItemLD = MutableLiveData<ChooseSnippetItemData>()

    /** Marks [item] as the chosen one of the page's choose-snippet options, the others as not chosen. */
    fun handleChooseSnippetItemClick(item: ChooseSnippetItemData) {
        itemsLD.value?.filterIsInstance<ChooseSnippetItemData>()?.forEach { it.isSelected = it === item }
        chosenItemLD.value = item
    }

    companion object {
        const val PAGE_URL = "order/instructions"
    }
}
