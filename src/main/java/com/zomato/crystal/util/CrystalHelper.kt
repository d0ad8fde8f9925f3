package com.zomato.crystal.util

/**
 * The crystal page's shared state: [isTaskCompleted] turns true once the task a page hands a
 * completion listener (`androidx.camera.core.SupplierAndCompletionListener`) finishes, whatever its result.
 */
object CrystalHelper {
    @JvmStatic
    var isTaskCompleted: Boolean = false
}
