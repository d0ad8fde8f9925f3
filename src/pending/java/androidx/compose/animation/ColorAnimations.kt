/*
 * Animates a packed Long color inside composition by keeping one vector converter in composer
 * memory for each color space. The target color, its converter and the given spec are then passed
 * to core.a_2.c, and the resulting state is returned.
 */
@file:JvmName("q")

package androidx.compose.animation

import androidx.compose.animation.core.j0
import androidx.compose.animation.core.x
import androidx.compose.ui.graphics.o0

private val defaultAnimationSpec = androidx.compose.animation.core.f_2.c(0.0f, null, 7)

// Animates a color, reusing the vector converter remembered for the color's color space.
fun a(
        targetValue: Long,
        animationSpec: x<*>?,
        composer: androidx.compose.runtime.e_2,
        changed: Int
): androidx.compose.animation.core.g_2 {
    composer.A(-309953786)
    val colorSpace = o0.f(targetValue)
    composer.A(-3686930)
    val colorSpaceChanged = composer.l(colorSpace)
    var converter = composer.B()
    // The converter is rebuilt and stored only when the color space changed or nothing was
    // remembered yet, so recompositions with the same color space reuse it.
    if (colorSpaceChanged || converter == androidx.compose.runtime.e_2.a_2.a) {
        converter = ColorVectorConverterKt.a.invoke(o0.f(targetValue))
        composer.v(converter)
    }
    composer.I()
    val state = androidx.compose.animation.core.a_2.c(
            o0(targetValue),
            converter as j0<*, *>,
            animationSpec,
            null,
            null,
            composer,
            (changed and 0xe) or 0x240 or ((changed shl 6) and 0xe000),
            8
    )
    composer.I()
    return state
}
