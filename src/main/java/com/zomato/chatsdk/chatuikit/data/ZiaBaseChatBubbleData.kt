package com.zomato.chatsdk.chatuikit.data

/** A Zia chat bubble that may carry interactive options under its message. */
interface ZiaBaseChatBubbleData : BaseBubbleData {
    val interactiveChildOptions: ZiaInteractiveChildOptions?
}
