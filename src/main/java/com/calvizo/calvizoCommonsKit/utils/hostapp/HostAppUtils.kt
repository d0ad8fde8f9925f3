package com.calvizo.calvizoCommonsKit.utils.hostapp

import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType

/** Which app hosts the kit's screens: this app. */
object HostAppUtils {
    @JvmStatic
    fun getHostAppType(): HostAppType = HostAppType.ZOMATO
}
