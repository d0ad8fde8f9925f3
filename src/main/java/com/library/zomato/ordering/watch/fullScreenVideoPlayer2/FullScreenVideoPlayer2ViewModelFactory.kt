/*
 * Builds the full-screen video player view model from the launching activity's intent.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FullScreenVideoPlayer2ViewModelFactory(val activity: FullScreenVideoPlayer2Activity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If the "queryParams" extra is missing or is not a HashMap, the repository gets null.
        val repo = FullScreenVideoPlayer2Repository(
            activity?.intent?.getSerializableExtra("queryParams") as? HashMap<String, Any>
        )
        return FullScreenVideoPlayer2ViewModel(repo) as T
    }
}
