package com.zomato.chatsdk.chatuikit.helpers

/** How the chat list moves to a position: [SMOOTH] scrolls there, [BETTER_SMOOTH] jumps near it first and scrolls the rest. */
enum class ScrollType {
    SMOOTH,
    BETTER_SMOOTH,
}
