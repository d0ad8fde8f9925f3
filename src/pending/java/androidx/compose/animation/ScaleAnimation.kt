/*
 * Bundles a target scale with its transform origin and Float animation spec.
 */
package androidx.compose.animation

import androidx.compose.animation.core.x
import androidx.compose.ui.graphics.t1

data class Scale(
        val scale: Float,
        val transformOrigin: t1,
        val animationSpec: x<Float>
)
