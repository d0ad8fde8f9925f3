package com.zomato.chatsdk.chatuikit.snippets

/** The Zia (bot) image bubble is the same view as the agent/user one. */
typealias ZiaImageChatBubble = ChatImageBubbleView
