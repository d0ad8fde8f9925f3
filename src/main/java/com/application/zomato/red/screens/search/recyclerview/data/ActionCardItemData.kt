package com.application.zomato.red.screens.search.recyclerview.data

import com.application.zomato.red.data.ActionCardData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An action card row (a suspended plan section) and its card data. */
class ActionCardItemData(@JvmField val data: ActionCardData) : UniversalRvData, Serializable
