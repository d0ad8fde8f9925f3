package android.support.v4.media

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker

object LayoutTagAndEventHelpers {
    /** Registers four layout tags in [tagToLayoutId], each tag with the layout id given before it. */
    @JvmStatic
    fun putFourLayoutTags(
        layout1: Int,
        tagToLayoutId: HashMap<String, Int>,
        tag1: String,
        layout2: Int,
        tag2: String,
        layout3: Int,
        tag3: String,
        layout4: Int,
        tag4: String,
    ) {
        tagToLayoutId[tag1] = layout1
        tagToLayoutId[tag2] = layout2
        tagToLayoutId[tag3] = layout3
        tagToLayoutId[tag4] = layout4
    }

    /** Sets the event's numbered value [index] to [value] and records the event. */
    @JvmStatic
    fun setValueAndRecord(event: TableEventTracker.GoldPlanTrackingEvent, index: Int, value: String?) {
        event.setValue(index, value)
        Jumbo.recordEvent(event.build())
    }
}
