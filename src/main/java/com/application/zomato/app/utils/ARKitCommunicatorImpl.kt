package com.application.zomato.app.utils

import com.zomato.arkit.init.ArKitCommunicator

/** The app's AR kit communicator, holding the AR feature config the server sent. */
class ARKitCommunicatorImpl(var featureConfig: ArFeatureConfig? = null) : ArKitCommunicator {

    /** Whether AR features are on; null leaves the default (on). */
    data class ArFeatureConfig(val isArEnabled: Boolean? = null)
}
