package com.zomato.chatsdk.chatuikit.data

/** The interactive options under a Zia bubble; [visibility] says whether they are shown. */
class ZiaInteractiveChildOptions(var visibility: Boolean = true)
