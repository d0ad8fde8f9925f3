package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import com.zomato.chatsdk.chatcorekit.network.response.ZiaViewContentDataOptions

/** The options of an item selection message, each with the count the user stepped to. */
class ItemSelectionV2Repo(val optionList: List<ZiaViewContentDataOptions>?) {

    /** What the user submitted: the answer text shown in the chat and the options sent. */
    data class ItemSelectionV2SubmitData(val answer: String, val items: List<OptionsItemSelectionV2>)

    companion object {
        /** The count an option's stepper stands at; 0 for an option without a stepper. */
        fun stepValue(option: ZiaViewContentDataOptions): Int = option.content?.count ?: 0
    }
}
