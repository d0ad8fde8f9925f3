package com.calvizo.calvizoCommonsKit.init.interfaces

/**
 * Implemented by the host application: sets up the commons kit (its [CommonsKitCallback] in
 * [com.calvizo.calvizoCommonsKit.init.CommonsKitHolder]) the first time a kit screen needs it.
 */
interface CommonsKitInitListener {
    fun initCommonsKit()
}
