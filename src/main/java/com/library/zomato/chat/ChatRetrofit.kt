package com.library.zomato.chat

import com.library.zomato.chat.models.ChatApi
import com.zomato.commons.network.retrofit.RetrofitHelper

/** The Retrofit service of the chat token calls, on the app's server. */
internal fun initRetrofitService(): ChatApi = RetrofitHelper.createService(ChatApi::class.java, "Zomato")
