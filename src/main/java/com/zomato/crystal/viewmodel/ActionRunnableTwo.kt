/*
 * Adapts function to Runnable; run() invokes it, and type is carried as a readable property that
 * run() never consults.
 */
package com.zomato.crystal.viewmodel

class ActionRunnableTwo(val type: Int, val function: () -> Unit) : Runnable {
    override fun run() {
        function()
    }
}
