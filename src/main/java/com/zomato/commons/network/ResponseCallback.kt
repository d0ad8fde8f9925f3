package com.zomato.commons.network

/** The name some callers use for [NetworkResultCallback]. */
typealias ResponseCallback<T> = NetworkResultCallback<T>
