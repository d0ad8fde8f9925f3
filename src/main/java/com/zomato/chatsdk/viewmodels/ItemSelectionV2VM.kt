package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ZiaViewContentDataOptions
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo

/** The item selection sheet's state: its options and their counts. */
class ItemSelectionV2VM(val repository: ItemSelectionV2Repo) : ViewModel() {

    /** Moves [option]'s count by [delta], kept between 0 and the stepper's max. */
    fun step(option: ZiaViewContentDataOptions, delta: Int) {
        val stepper = option.content ?: return
        stepper.count = (stepper.count + delta).coerceIn(0, stepper.max ?: Int.MAX_VALUE)
    }
}
