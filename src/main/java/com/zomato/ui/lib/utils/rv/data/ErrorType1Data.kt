package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The error a form page shows in place of its content when it cannot be loaded. */
class ErrorType1Data : UniversalRvData, Serializable
