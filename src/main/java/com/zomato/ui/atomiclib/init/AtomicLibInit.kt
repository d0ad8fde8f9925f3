package com.zomato.ui.atomiclib.init

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.init.providers.AtomicInitProvider

/**
 * What the ui library needs from the app: the application context (for resources) and the
 * provider of tracking. The app calls [init] once at start; before that the resource helpers read
 * nothing and tracking is off.
 */
object AtomicLibInit {

    @JvmStatic
    var context: Context? = null
        private set

    /** The app's provider; the other names are the ones other callers read it by. */
    @JvmStatic
    var initProvider: AtomicInitProvider? = null

    @JvmStatic
    val provider: AtomicInitProvider? get() = initProvider

    @JvmStatic
    val providers: AtomicInitProvider? get() = initProvider

    @JvmStatic
    val communicator: AtomicInitProvider? get() = initProvider

    @JvmStatic
    val atomicInitProvider: AtomicInitProvider? get() = initProvider

    @JvmStatic
    val uiProvider: AtomicInitProvider? get() = initProvider

    @JvmStatic
    val commonsProvider: AtomicInitProvider? get() = initProvider

    @JvmStatic
    fun init(context: Context, provider: AtomicInitProvider?) {
        this.context = context.applicationContext
        initProvider = provider
    }

    private fun requireContext(): Context =
        context ?: throw IllegalStateException("AtomicLibInit.init was not called")

    @JvmStatic
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

    @JvmStatic
    fun getColorFromResource(colorRes: Int): Int = getColor(colorRes)

    @JvmStatic
    fun getString(stringRes: Int, vararg args: Any?): String = requireContext().getString(stringRes, *args)

    @JvmStatic
    fun getStringFromStringRes(stringRes: Int): String = requireContext().getString(stringRes)

    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int): Int = requireContext().resources.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimensionPixelSize(dimenRes: Int): Int = requireContext().resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimen(dimenRes: Int): Int = requireContext().resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun logException(e: Throwable?) {
        Log.e(TAG, e?.message, e)
    }

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message ?: "")
    }

    @JvmStatic
    fun logMessage(message: String?) = log(message)

    private const val TAG = "AtomicLib"
}
