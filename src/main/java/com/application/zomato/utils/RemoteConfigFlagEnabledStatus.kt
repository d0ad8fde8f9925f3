package com.application.zomato.utils

/** The states of a three-state remote config switch, by the string the remote value holds. */
enum class RemoteConfigFlagEnabledStatus(private val enabledStatus: String) {
    NONE("none"),
    INTERNAL("internal");

    fun getEnabledStatus(): String = enabledStatus
}
