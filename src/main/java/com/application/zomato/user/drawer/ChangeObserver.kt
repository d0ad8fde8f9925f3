/*
 * Adapts an Observer to a plain callback. Every value the observer receives is handed to callback,
 * whose parameter is nullable so one lambda shape serves any T.
 */
package com.application.zomato.user.drawer

import androidx.lifecycle.Observer

/**
 * caseIndex is stored, and it is read only by the when in onChanged.
 */
class ChangeObserver<T : Any?>(
    val callback: (T?) -> Unit,
    val caseIndex: Int
) : Observer<T> {
    override fun onChanged(value: T) {
        // Every branch, the else included, calls callback with the same value, so any caseIndex
        // (even negative or above 28) delivers the value identically.
        when (caseIndex) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            8 -> callback(value)
            9 -> callback(value)
            10 -> callback(value)
            11 -> callback(value)
            12 -> callback(value)
            13 -> callback(value)
            14 -> callback(value)
            15 -> callback(value)
            16 -> callback(value)
            17 -> callback(value)
            18 -> callback(value)
            19 -> callback(value)
            20 -> callback(value)
            21 -> callback(value)
            22 -> callback(value)
            23 -> callback(value)
            24 -> callback(value)
            25 -> callback(value)
            26 -> callback(value)
            27 -> callback(value)
            28 -> callback(value)
            else -> callback(value)
        }
    }
}
