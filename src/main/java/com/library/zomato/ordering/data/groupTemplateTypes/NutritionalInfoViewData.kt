package com.library.zomato.ordering.data.groupTemplateTypes

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The nutritional info row of a customisation group template (no file reads a member). */
class NutritionalInfoViewData : UniversalRvData
