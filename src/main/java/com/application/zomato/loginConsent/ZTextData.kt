package com.application.zomato.loginConsent

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** dynamicSpanKey of the consent page's error label row. */
const val ERROR_LABEL_RENDERER_ID = "login_consent_error_label"

/**
 * One text row of the consent page (title, subtitle, a consent line, the footer, the error
 * label); dynamicSpanKey names a row the page looks up again.
 */
class ZTextData private constructor(val text: String?, val dynamicSpanKey: String?) : UniversalRvData {

    fun asBuilder(): Builder = Builder().text(text).dynamicSpanKey(dynamicSpanKey)

    class Builder {
        private var text: String? = null
        private var dynamicSpanKey: String? = null

        fun text(text: String?) = apply { this.text = text }

        fun dynamicSpanKey(key: String?) = apply { this.dynamicSpanKey = key }

        fun build() = ZTextData(text, dynamicSpanKey)
    }
}
