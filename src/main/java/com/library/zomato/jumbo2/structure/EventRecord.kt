package com.library.zomato.jumbo2.structure

/**
 * One row of Jumbo's cache: its id and the event read back from it (null when the stored text
 * could not be read as JSON).
 */
class EventRecord(val id: String, val payload: EventPayload?)
