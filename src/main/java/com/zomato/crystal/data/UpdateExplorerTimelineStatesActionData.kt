package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.action.ActionData

/** A click action asking the tracking page's map to update its timeline states. */
class UpdateExplorerTimelineStatesActionData : ActionData
