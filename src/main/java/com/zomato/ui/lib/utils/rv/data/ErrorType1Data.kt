package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The error state of a list page (shown full page in place of its rows). */
open class ErrorType1Data : UniversalRvData, Serializable
