package androidx.camera.core.impl.utils

import com.zomato.dining.DiningSdkCommunicator

/**
 * Holds the dining pages' communicator with the app; while none is set ([communicator] is null), the search
 * page they would open does not open and their failures are not reported.
 */
object DiningCommunicatorHolder {
    @JvmField
    var communicator: DiningSdkCommunicator? = null
}
