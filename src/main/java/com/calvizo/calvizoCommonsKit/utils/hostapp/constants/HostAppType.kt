package com.calvizo.calvizoCommonsKit.utils.hostapp.constants

/** The app the quick-delivery screens run in. */
enum class HostAppType { CALVIZO, ZOMATO }
