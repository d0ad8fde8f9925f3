package com.application.zomato.user.cover.model.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of the cover photo list: the photo's [id] and [url], and whether it is [selected]. */
class ImageSelectionData(val id: String?, val url: String?, val selected: Boolean) : UniversalRvData
