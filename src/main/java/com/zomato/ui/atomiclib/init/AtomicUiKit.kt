package com.zomato.ui.atomiclib.init

import com.zomato.ui.atomiclib.init.providers.AtomicInitProvider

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
