/*
 * Adds public floor name and level arrays, two floor index fields and a nullable origin point to
 * IndoorBuildingInfo.
 */
package unnamed;

import android.graphics.Point;

import com.amap.api.maps.model.IndoorBuildingInfo;

public final class IndoorFloorInfo extends IndoorBuildingInfo {
	public String[] floorNames;
	public int[] floorLevels;
	public int floorIndex;
	public int activeFloor;
	public Point origin = null;
}
