/*
 * Type 0 tells the search fragment that its popup was dismissed. Any other type invokes target as
 * a no-argument function.
 */
package com.zomato.dining.search.view

class DiningSearchRunnable (private val target: Any?, private val type: Int): Runnable {
    override fun run() {
        when(type){
            0 -> (target as DiningSearchV14Fragment).onPopupDismissed()
            else -> (target as Function0<*>).invoke()
        }
    }
}
