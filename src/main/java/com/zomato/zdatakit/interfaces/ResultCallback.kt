package com.zomato.zdatakit.interfaces

/** Told the result of some work once it is done. */
interface ResultCallback {
    fun onResult(result: Any?)
}
