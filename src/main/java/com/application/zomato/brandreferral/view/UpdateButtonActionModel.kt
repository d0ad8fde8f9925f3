/*
 * Serializable value that carries a list position, optional button data and a loader flag
 * together.
 */
package com.application.zomato.brandreferral.view

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class UpdateButtonActionModel(
        val position: Int,
        val buttonData: ButtonData?,
        val showLoader: Boolean
): Serializable
