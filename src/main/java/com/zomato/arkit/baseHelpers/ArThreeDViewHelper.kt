package com.zomato.arkit.baseHelpers

/** The AR 3D view's model shown ([modelId], [modelName]) and the running AR session ([sessionId]). */
class ArThreeDViewHelper {
    var modelId: String? = null
    var modelName: String? = null

    companion object {
        var sessionId: String? = null
    }
}
