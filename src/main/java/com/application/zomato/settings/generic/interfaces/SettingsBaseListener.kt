package com.application.zomato.settings.generic.interfaces

/** What a settings list row reports to: its page's listener of the row's kind. */
interface SettingsBaseListener
