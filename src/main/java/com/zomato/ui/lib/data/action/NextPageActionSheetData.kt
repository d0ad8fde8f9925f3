package com.zomato.ui.lib.data.action

import java.io.Serializable

/**
 * The data of an action that opens the actions sheet of the next page; the sheet receives it as its
 * "model_data" argument.
 */
class NextPageActionSheetData : Serializable
