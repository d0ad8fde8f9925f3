package com.zomato.chatsdk.repositories.data

/** Where chat actions come from; [NO_PROGRESS] runs them without showing the window's loader. */
enum class ActionOrigin {
    NO_PROGRESS,
}
