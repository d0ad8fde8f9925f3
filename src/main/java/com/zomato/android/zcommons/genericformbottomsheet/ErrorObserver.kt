/*
 * Passes each emitted error payload to the sheet's showError, which decides how the error is
 * shown.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

internal class ErrorObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<ErrorType1Data, Unit> {
    override fun invoke(data: ErrorType1Data) {
        sheet.showError(errorData = data)
    }
}
