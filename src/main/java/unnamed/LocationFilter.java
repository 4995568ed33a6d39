/*
 * Decides whether a newly reported location replaces the previously chosen one, so the shown
 * position does not jump on weak fixes. One shared instance keeps the last chosen location, when
 * it was chosen, when a run of poor-accuracy fixes began, and when the filter was last called.
 * Each selectBetterLocation call reads and updates that state. The rules run in order: a long gap,
 * invalid input, same timestamp, GPS provider, floor or building change, and then accuracy and
 * distance tests decide.
 */
package unnamed;

import android.location.LocationManager;
import android.text.TextUtils;

import com.amap.api.col._3nsl.ro;

/**
 * 网络定位数据处理，确保地图定位不会随意跳动
 *
 *
 */
public final class LocationFilter {
    public ro lastLocation = null;// 最后一个被选中定位
    public long lastProviderTime = 0;// 最后一个定位受选择的时间
    public long pendingSince = 0;      // 开始维持当前低精度定位的时间
    public long lastCheckTime = 0;     // 最后一次检查时间

    /**
     * Creates the instance on the first call. Later calls return the same object held in the
     * instance field.
     */
    public static synchronized LocationFilter getInstance() {
        if (instance == null) {
            instance = new LocationFilter();

        }
        return instance;
    }

    public static LocationFilter instance = null;

    public final ro selectBetterLocation(ro loc) {
        // 超过30秒没有调用，直接采用新定位
        if (Clock.now() - lastCheckTime > 30 * 1000) {
            lastLocation = loc;
            lastCheckTime = Clock.now();
            return lastLocation;
        } else {
            lastCheckTime = Clock.now();

        }

        // When either location fails validation, the new one is taken and becomes the reference
        // for later calls.
        if (!LocationUtils.isValid(lastLocation) || !LocationUtils.isValid(loc)) {
            lastProviderTime = Clock.now();
            lastLocation = loc;
            return loc;
        }

        // 相同的定位对象
        if (loc.getTime() == lastLocation.getTime()) {
            // The new fix is returned without being stored, so lastLocation and lastProviderTime
            // keep their values. An accuracy of 300 or more falls through to the later rules.
            if (loc.getAccuracy() < 300) {
                // 精确度较高，返回新定位
                return loc;
            }
        }

        // GPS定位优先
        if (loc.getProvider().equalsIgnoreCase(LocationManager.GPS_PROVIDER)
            ) {
            lastProviderTime = Clock.now();
            lastLocation = loc;
            return loc;
        }

        // 楼层不同则采用新定位
        if (loc.e() != lastLocation.e()) {
            lastProviderTime = Clock.now();
            lastLocation = loc;
            return loc;
        }

        // 室内建筑是否相同，如果不相同,且新的建筑ID不为空,则采用新定位
        if (!loc.getBuildingId().equals(lastLocation.getBuildingId()) && !TextUtils.isEmpty(loc.getBuildingId())) {
            lastProviderTime = Clock.now();
            lastLocation = loc;
            return loc;
        }

        // 计算两个定位之间的距离
        float distance = Clock.computeDistance(new double[]{loc.getLatitude(), loc.getLongitude(),
                lastLocation.getLatitude(), lastLocation.getLongitude()});

        // 已等待的时长
        long s = 0;

        // 上一个定位与新定位的精度

        float levl1 = lastLocation.getAccuracy();
        float levl2 = loc.getAccuracy();

        // Negative means the new fix is more accurate. For example, 320 then 15 gives -305.
        float deltaLvl = levl2 - levl1;

        // 获取时间
        long t = Clock.now();

        // 当前定位可用持续时间
        long avaialibleDuration = t - lastProviderTime;

        // 如果当前定位对象的精确度下降了，但是历史定位是有效的，那么应该继续等待一下
        if ((levl1 < 101 && levl2 > 299)
                || (levl1 > 299 && levl2 > 299)) {
            // 精确度较差，进入等待

            if (pendingSince == 0) {
                // 在这里记录这次的等待时间

                pendingSince = t;

            } else {
                // 等待了一段时间
                s = t - pendingSince;
                // The first poor fix only starts the timer. Once poor fixes have persisted over 30
                // s since pendingSince, the new one is accepted and the timer cleared. For
                // example, last 50 then new 400 enters this wait, while last 200 then new 400 does
                // not.
                if (s > 30 * 1000) {
                    lastProviderTime = t;
                    lastLocation = loc;
                    // 重置等待
                    pendingSince = 0;
                    return loc;

                }
            }

            // Until that wait ends, the previous fix is returned and lastProviderTime is left
            // unchanged.
            return lastLocation;
        }

        // A fix under 101 replacing one over 299 is taken at once, for example 400 then 50.
        if (levl2 < 101) {
            if (levl1 > 299) {
                lastProviderTime = t;
                lastLocation = loc;
                pendingSince = 0;
                return loc;
            }
        }

        // 重置等待
        if (levl2 <= 299) {
            // Any fix of 299 or better ends a pending wait, so the next poor fix starts a new 30 s
            // count.
            pendingSince = 0;
        }

        // 两次定位距离很近时，只有精确度明显提升才采用新定位
        if ((distance < 10 && distance > 0.1) && levl2 > 5) {

            // Only applies when the points are close but not identical (0.1 to 10 apart). A change
            // of -300 or more means the new fix is not 300 better, so the old fix is kept.
            if (deltaLvl >= -300) {
                // 保持当前定位
                return lastLocation;
            }

            // For example, 320 then 15 gives a ratio above 21, so the new fix is taken.
            float s0 = levl1 / levl2;

            if (s0 >= 2) {
                lastProviderTime = t;
                lastLocation = loc;
                // 精确度明显提升
                return loc;
            }

            return lastLocation;

        }

        // A fix at least 300 worse is accepted only if the old one was chosen 30 s or more ago,
        // measured from lastProviderTime.
        if (deltaLvl >= 300) {
            // 精确度下降了
            if (avaialibleDuration >= 1000 * 30) {
                // 超过30秒选择更新的定位对象
                lastProviderTime = Clock.now();
                // 选择这个定位
                lastLocation = loc;
                return loc;
            }

            // 保持当前定位
            return lastLocation;

        } else {
            // 其他情况采用新定位
            lastProviderTime = Clock.now();

            // Every remaining case takes the new fix and restarts the time it was chosen.
            lastLocation = loc;
            return lastLocation;
        }

    }
}
