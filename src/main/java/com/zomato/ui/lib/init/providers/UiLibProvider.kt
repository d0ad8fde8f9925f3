package com.zomato.ui.lib.init.providers

import com.zomato.ui.atomiclib.init.providers.AtomicInitProvider

/** The app's provider of the ui library, under the name the lib's callers use. */
typealias UiLibProvider = AtomicInitProvider
