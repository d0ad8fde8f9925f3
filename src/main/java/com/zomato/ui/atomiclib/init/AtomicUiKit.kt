package com.zomato.ui.atomiclib.init

import com.zomato.ui.atomiclib.init.providers.AtomicInitProvider
import com.zomato.ui.lib.utils.MediaUtils

/** The names some callers give [AtomicLibInit]: the same provider and logging. */
object AtomicUiKit {
    @JvmStatic
    val provider: AtomicInitProvider? get() = AtomicLibInit.initProvider

    @JvmStatic
    val communicator: AtomicInitProvider? get() = AtomicLibInit.initProvider

    @JvmStatic
    fun logException(e: Throwable?) = AtomicLibInit.logException(e)
}

/** The same, as other callers name it. */
object AtomicUiInit {
    @JvmStatic
    val provider: AtomicInitProvider? get() = AtomicLibInit.initProvider
}

/** The same, as other callers name it. */
object AtomicLibInitializer {
    @JvmStatic
    fun logException(e: Throwable?) = AtomicLibInit.logException(e)
}

/** The same, as other callers name it, with what the ui's media playback reads from the app. */
object AtomicUiInitializer {
    /** Told how long media was played; none unless the app sets one. */
    @JvmStatic
    var mediaEventProvider: MediaUtils.MediaEventListener? = null

    /** The app's provider, which gives the request headers of media requests. */
    @JvmStatic
    fun networkConfig(): AtomicInitProvider = AtomicLibInit.initProvider!!
}
