package androidx.camera.core

import com.zomato.ui.atomiclib.utils.ArgbEvaluator

/** The blend of two header colours that app bar listeners share. */
object HeaderColorBlender {
    /** [evaluator]'s colour at [fraction] between [start] and [end]; a null blend throws with [nullMessage]. */
    @JvmStatic
    fun blend(start: Int, evaluator: ArgbEvaluator, fraction: Float, end: Int, nullMessage: String): Any =
        evaluator.evaluate(fraction, start, end) ?: throw NullPointerException(nullMessage)
}
