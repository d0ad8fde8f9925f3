/*
 * Holds one nullable top-level string, exposed to Java as a static field.
 */
package com.library.zomato.ordering.orderscheduling

@JvmField
var storedValue: String? = null
