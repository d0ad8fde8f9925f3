package com.library.zomato.ordering.orderForSomeOne.viewmodel

import android.view.View
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener

/** Retries adding [request] when its error page's refresh is tapped. */
class AddContactOperation(
    private val viewModel: OrderForSomeOneViewModelImpl,
    private val request: AddContactRequestDTO
) : ClickableListener {
    override fun onClick(view: View?) {
        viewModel.addContact(request)
    }
}
