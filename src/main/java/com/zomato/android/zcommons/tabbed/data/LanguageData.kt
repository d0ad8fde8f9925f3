package com.zomato.android.zcommons.tabbed.data

/** A language the app can be shown in: the same class as the language page's. */
typealias LanguageData = com.application.zomato.language.LanguageData
