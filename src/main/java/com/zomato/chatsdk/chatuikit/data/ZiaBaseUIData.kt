package com.zomato.chatsdk.chatuikit.data

/** Marks the UI data of interactive (Zia) message parts. */
interface ZiaBaseUIData
