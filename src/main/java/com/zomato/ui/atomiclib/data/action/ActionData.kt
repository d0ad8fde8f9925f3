package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** The data of a click action; each action type has its own implementation. */
interface ActionData : Serializable
