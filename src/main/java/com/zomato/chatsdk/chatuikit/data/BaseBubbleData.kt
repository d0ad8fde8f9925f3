package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A message bubble of the chat window: one row of its list. */
interface BaseBubbleData : UniversalRvData
