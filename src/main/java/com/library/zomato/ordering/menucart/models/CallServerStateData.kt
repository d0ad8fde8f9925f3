package com.library.zomato.ordering.menucart.models

/** The state of one "call server" button of a dine-in table (MenuViewModel.callServerStateLiveData). */
class CallServerStateData
