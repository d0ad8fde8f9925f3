package com.application.zomato.newRestaurant.view

import android.os.Bundle

/** The page options the restaurant page was opened with (the extras of its intent). */
class ResMenuPageBundle(private val extras: Bundle) {

    fun menuShimmerV2(): Boolean = extras.getBoolean("menu_shimmer_v2")

    fun riaChatBotEnabled(): Boolean = extras.getBoolean("ria_chat_bot_enabled")

    fun templateVersion(): String? = extras.getString("template_version")

    fun menuVersion(): String? = extras.getString("menu_version")
}
