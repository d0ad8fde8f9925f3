package com.zomato.chatsdk.chatcorekit.tracking

/** The chat core's tracker is the chat SDK's one tracker. */
typealias ChatCoreTracker = ChatTracker
