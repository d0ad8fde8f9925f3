package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.ViewModel
import java.io.Serializable

/** The model of a message's read receipts page: the message whose receipts it shows. */
class ReadReceiptsVM : ViewModel() {
    var selectedMessage: Serializable? = null
}
