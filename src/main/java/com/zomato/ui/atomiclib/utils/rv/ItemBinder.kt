package com.zomato.ui.atomiclib.utils.rv

/** What a row holder hands its item to on each bind (a view model, or a binder of a view). */
interface ItemBinder : ItemSetter
