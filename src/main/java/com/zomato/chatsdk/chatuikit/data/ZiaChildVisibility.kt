package com.zomato.chatsdk.chatuikit.data

/** Whether a Zia bubble's interactive options are shown under it; [VISIBLE] is the only value any file names. */
enum class ZiaChildVisibility {
    VISIBLE
}
