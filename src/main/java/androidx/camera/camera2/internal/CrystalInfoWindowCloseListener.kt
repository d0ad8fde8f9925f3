package androidx.camera.camera2.internal

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zomato.crystal.view.CrystalMapFragment

/** Closes the info window data of the map's closed window (the other arms are in src/pending, CrystalInfoWindowCloseListenerLibraryBranches). */
public class CrystalInfoWindowCloseListener(public val target: Any?) : GoogleMap.OnInfoWindowCloseListener {

    override fun onInfoWindowClose(marker: Marker) {
        val instance = target as CrystalMapFragment
        val markerData = instance.markerDataList?.find {
            // Marker titles are matched to data ids case-sensitively.
            it.id.equals(marker.title, false)
        }
        markerData?.infoWindowData?.title?.text?.let { title ->
            if(title.isNotBlank()){
                markerData.infoWindowData?.visible = false
            }
        }
        instance.currentInfoWindowData?.visible = false
    }
}
