package com.calvizo.calvizoCommonsKit.base

import android.content.Context

/** Work a view model hands its page because it needs the page's context (opening an action, a toast). */
fun interface ContextProvider {
    fun provide(context: Context)
}
