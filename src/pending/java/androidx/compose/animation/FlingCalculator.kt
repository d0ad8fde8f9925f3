/*
 * Computes fling distance and duration from an initial velocity, using the factor a times the
 * density-scaled constant c. b gives a log term that a() reuses for both exponents.
 */
package androidx.compose.animation

import androidx.compose.ui.unit.c_2

class FlingCalculator(@JvmField val a: Float, density: c_2) {

    @JvmField
    val b: c_2 = density

    // Gravity in inches per second squared, scaled to pixels and a physical friction coefficient.
    @JvmField
    val c: Float = density.density * 386.0878f * 160.0f * 0.84f

    fun a(velocity: Float): FlingInfo {
        val logValue = b(velocity)
        val decelerationRate = o.a.toDouble()
        val decelerationMinusOne = decelerationRate - 1.0
        val scaledFriction = (a * c).toDouble()
        // Distance is exp(r/(r-1) times the log term) times a*c and duration is exp(log
        // term/(r-1)) seconds converted to milliseconds, where r is o.a.
        val distance = (Math.exp(decelerationRate / decelerationMinusOne * logValue) * scaledFriction).toFloat()
        val duration = (Math.exp(logValue / decelerationMinusOne) * 1000.0).toLong()
        return FlingInfo(velocity, distance, duration)
    }

    fun b(velocity: Float): Double {
        val scaledFriction = a * c
        // The absolute value makes results the same for both fling directions, while FlingInfo
        // keeps the signed velocity.
        return Math.log((Math.abs(velocity) * 0.35f).toDouble() / scaledFriction)
    }

    data class FlingInfo(
            val initialVelocity: Float,
            val distance: Float,
            val duration: Long
    )
}
