/*
 * Base for the interactive types. Its subclasses here override type, and the companion lists the
 * known type strings that they use as defaults.
 */
package com.zomato.chatsdk.chatuikit.data

abstract class ZiaInteractiveType(open val type: String) {
    companion object {
        const val normal = "normal"
        const val radio = "radio"
        const val textBox = "textBox"
        const val submit = "submit"
        const val stepper = "stepper"
        const val card = "card"
    }
}
