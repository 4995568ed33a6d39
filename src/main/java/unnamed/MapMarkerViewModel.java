/*
 * View model that places map markers for MapBean items on an AMap and lets callers show or hide
 * them by type. All six icons are decoded in the constructor. addMarker picks an icon from the
 * bean's type, attaches the bean to the marker, and records the marker in the all-markers list
 * and, for types 1 to 3, in that type's list. The three visibility methods walk only those
 * per-type lists, so they reach only markers added through addMarker.
 */
package unnamed;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.model.MapBean;

import java.util.ArrayList;
import java.util.List;

public class MapMarkerViewModel extends BaseViewModel {

    /**
     * defaultIcon is returned for any type other than 1, 2 or 3.
     */
    public BitmapDescriptor defaultIcon;
    public BitmapDescriptor typeOneIcon;
    public BitmapDescriptor typeTwoIcon;
    public BitmapDescriptor typeThreeIcon;
    public BitmapDescriptor startIcon;
    public BitmapDescriptor endIcon;
    /**
     * markers keeps every added marker in insertion order; a marker of another type, such as 5,
     * lives only here.
     */
    public List<Marker> markers;
    public List<Marker> type1Markers;
    public List<Marker> type2Markers;
    public List<Marker> type3Markers;

    public MapMarkerViewModel(Application application) {
        super(application);
        // Icons load before the lists exist and before any addMarker call can read them.
        loadIcons();
        markers=new ArrayList<>();
        type1Markers=new ArrayList<>();
        type2Markers=new ArrayList<>();
        type3Markers=new ArrayList<>();
    }


    /**
     * 添加一个maker
     */
    public void addMarker(AMap aMap, MapBean mapBean) {
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(mapBean.getLalng())
                .draggable(false)
                .icon(getIcon(mapBean.getType())));
        // Storing the bean as the marker's object lets a click handler read the MapBean back from
        // the marker.
        marker.setClickable(true);
        marker.setObject(mapBean);
        // Types outside 1 to 3 match no case; for example, type 5 gets defaultIcon and goes only
        // into markers.
        switch (mapBean.getType()){
            case 1:
                type1Markers.add(marker);
                break;
            case 2:
                type2Markers.add(marker);
                break;
            case 3:
                type3Markers.add(marker);
                break;
        }
        markers.add(marker);
    }

    /**
     * Maps 1, 2 and 3 to their own icons; any other value, such as 0 or -1, gets defaultIcon.
     */
    public BitmapDescriptor getIcon(int type){
        switch (type){
            case 1:
                return typeOneIcon;
            case 2:
                return typeTwoIcon;
            case 3:
                return typeThreeIcon;
        }
        return defaultIcon;
    }

    public BitmapDescriptor getEndIcon() {
        return endIcon;
    }

    public BitmapDescriptor getStartIcon() {
        return startIcon;
    }

    /**
     * Final, so a subclass cannot override a method the constructor calls. Bitmaps are decoded
     * with the application-wide BaseApplication.context resources, and each call decodes all six
     * again and replaces the descriptors.
     */
    public final void loadIcons(){
        defaultIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(BaseApplication.context.getResources(),
                2131231094));
        typeOneIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(BaseApplication.context.getResources(),
                2131231086));
        typeTwoIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(BaseApplication.context.getResources(),
                2131231088));
        typeThreeIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(BaseApplication.context.getResources(),
                2131231087));
        startIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(BaseApplication.context.getResources(),
                2131231095));
        endIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(BaseApplication.context.getResources(),
                2131231078));
    }
    /**
     * Only visibility changes: markers stay on the map and in the lists, so a later call with true
     * shows them again.
     */
    public void setType1Visible(boolean visible){
        for (Marker type1Marker : type1Markers) {
            type1Marker.setVisible(visible);
        }
    }
    public void setType3Visible(boolean visible){
        for (Marker type1Marker : type3Markers) {
            type1Marker.setVisible(visible);
        }
    }
    public void setType2Visible(boolean visible){
        for (Marker type1Marker : type2Markers) {
            type1Marker.setVisible(visible);
        }
    }

}
