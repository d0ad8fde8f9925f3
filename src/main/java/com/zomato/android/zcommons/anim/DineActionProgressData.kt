package com.zomato.android.zcommons.anim

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A countdown before a dining action (placing an order, paying) goes through: [title] shows while
 * a bar fills over [durationMillis]; [cancelButton] stops it ([animCancelLambda]), and when the bar
 * is full [animEndLambda] runs the action.
 */
class DineActionProgressData(
    val title: TextData? = null,
    val durationMillis: Long = DEFAULT_DURATION,
    val cancelButton: ButtonData? = null,
    val animCancelLambda: () -> Unit = {},
    val animEndLambda: () -> Unit = {}
) {
    companion object {
        const val DEFAULT_DURATION = 3000L
    }
}
