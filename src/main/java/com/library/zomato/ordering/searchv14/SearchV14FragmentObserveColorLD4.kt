/*
 * Toggles a black top-to-transparent gradient foreground on the billboard image. True clears it,
 * while false or null sets it.
 */
package com.library.zomato.ordering.searchv14

import android.os.Build
import androidx.core.content.ContextCompat
import com.application.zomato.R

internal class SearchV14FragmentObserveColorLD4(private val fragment: SearchV14Fragment) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        if (it == true) {
            // View.foreground can only be set from API 23 (M), so older devices ignore the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.billboardImage?.foreground = null
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A null context also leaves the foreground null.
                fragment.billboardImage?.foreground = fragment.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.gradient_black_top_transparent_type_2
                    )
                }
            }
        }

    }
}
