package com.zomato.arkit.init

/** The AR kit's link to the app: the communicator the app registered, null while AR is not set up. */
object ArKit {
    @JvmStatic
    var communicator: ArKitCommunicator? = null
}
