package com.application.zomato.settings.generic.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The big title of a settings page, with a line under it. */
class NitroPageHeaderData(
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
) : CustomRecyclerViewData(SettingsItemTypes.PAGE_HEADER)
