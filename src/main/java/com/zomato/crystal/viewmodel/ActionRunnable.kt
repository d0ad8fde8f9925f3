/*
 * Wraps a lambda as a Runnable whose run() calls it, with type kept only as a public property.
 */
package com.zomato.crystal.viewmodel

class ActionRunnable(val type: Int, val function: () -> Unit) : Runnable {
    override fun run() {
        function()
    }
}
