package com.zomato.ui.lib.atom

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A tooltip alert row of a list (no file reads a member). */
class NitroToolTipAlertData : UniversalRvData
