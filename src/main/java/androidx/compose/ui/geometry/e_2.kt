package androidx.compose.ui.geometry

/** State the app keeps across its screens: [e] lives until the home screen is created anew, which clears it. */
object e_2 {
    @JvmField
    var e: Any? = null
}
