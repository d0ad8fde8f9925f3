package com.zomato.ui.lib.organisms.snippets.ticket.type8

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of the type 8 ticket snippet, handed to its listener on a tap. */
class TicketSnippetDataType8 : UniversalRvData, Serializable
