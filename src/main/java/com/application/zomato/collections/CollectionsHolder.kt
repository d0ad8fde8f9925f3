package com.application.zomato.collections

/**
 * The collections list as a home card's tap reaches it: the [listener] it hands a tapped
 * collection card to.
 */
class CollectionsHolder(@JvmField var listener: Listener?) {

    /** Hears the taps of the list's collection cards ([CollectionsHandler]). */
    interface Listener
}
