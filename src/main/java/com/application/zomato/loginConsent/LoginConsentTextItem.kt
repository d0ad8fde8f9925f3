package com.application.zomato.loginConsent

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One text row of the consent page (title, subtitle, a consent line, the footer). */
data class LoginConsentTextItem(val text: TextData?) : UniversalRvData
