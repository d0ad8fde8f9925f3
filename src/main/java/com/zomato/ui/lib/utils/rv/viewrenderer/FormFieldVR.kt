package com.zomato.ui.lib.utils.rv.viewrenderer

/** What the form field rows of a form page are told on a partial rebind. */
object FormFieldVR {

    sealed class Payload {
        /** Redraws a field's validation state; [showError] is whether its error shows. */
        data class GenericFormPayload(val showError: Boolean) : Payload()
    }
}
