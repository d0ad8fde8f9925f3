package com.application.zomato.pro.membership.domain

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An action the membership page asks its screen to run: the [clickAction] of a tapped row or button. */
class ProMembershipAction(val clickAction: ActionItemData?)
