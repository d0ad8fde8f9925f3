package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * What the feedback sheet of a chat message shows: the reactions (icons) and the feedback buttons,
 * placed at [y], the message's top on the screen.
 */
class MessageFeedbackInitModel(
    val y: Float,
    val reaction: List<IconData>? = null,
    val buttons: List<ButtonData>? = null
) : Serializable
