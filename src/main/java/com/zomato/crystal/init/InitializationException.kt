package com.zomato.crystal.init

/** Thrown when the order tracking SDK is used before it was initialised in the Application class. */
class InitializationException(message: String) : Exception(message)
