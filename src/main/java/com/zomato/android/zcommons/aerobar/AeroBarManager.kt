package com.zomato.android.zcommons.aerobar

import java.lang.ref.WeakReference

/**
 * The aero bars of the session, in the order they were added (a bar with the same id replaces
 * the older one). Screens that show them register while started and get the latest bar.
 */
class AeroBarManager {
    private val bars = LinkedHashMap<String?, AeroBarData>()
    private val screens = ArrayList<WeakReference<AeroBarInterface>>()

    fun register(screen: AeroBarInterface) {
        screens.removeAll { it.get() == null || it.get() === screen }
        screens.add(WeakReference(screen))
        latest()?.let { screen.getAeroBarData().value = it }
    }

    fun unregister(screen: AeroBarInterface) {
        screens.removeAll { it.get() == null || it.get() === screen }
    }

    fun addAeroBar(data: AeroBarData) {
        bars.remove(data.id)
        bars[data.id] = data
        dispatch(data)
    }

    fun removeAeroBar(id: String?) {
        bars.remove(id) ?: return
        latest()?.let { dispatch(it) } ?: refreshScreens()
    }

    fun latest(): AeroBarData? = bars.values.lastOrNull()

    /** Asks the registered screens to reload their bars. */
    fun refreshScreens() {
        screens.mapNotNull { it.get() }.forEach { it.refreshAeroBar() }
    }

    private fun dispatch(data: AeroBarData) {
        screens.mapNotNull { it.get() }.forEach { it.getAeroBarData().postValue(data) }
    }

    companion object {
        @JvmStatic
        val instance: AeroBarManager by lazy { AeroBarManager() }
    }
}
