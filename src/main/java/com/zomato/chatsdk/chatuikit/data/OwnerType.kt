package com.zomato.chatsdk.chatuikit.data

/** Whether a message or participant is the signed-in user ([SENDER]) or someone else. */
enum class OwnerType {
    SENDER,
    RECEIVER,
}
