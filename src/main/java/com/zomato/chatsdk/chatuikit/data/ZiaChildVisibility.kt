package com.zomato.chatsdk.chatuikit.data

/** Whether a Zia bubble's interactive options are shown under it ([VISIBLE]) or not. */
enum class ZiaChildVisibility {
    VISIBLE,
    GONE
}
