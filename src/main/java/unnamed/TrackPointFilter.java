/*
 * Decides whether a new set of track points should replace the last accepted set, and keeps a
 * trimmed copy. update asks shouldUpdate, which requires motion detection to be on, a recent
 * change and a non-empty list. The first fix is then accepted outright, and later ones only if the
 * fix moved far enough or the points differ from history. On acceptance, copyTop refills filtered,
 * and history and lastFix are replaced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 轨迹点过滤
 */
public final class TrackPointFilter {
    public GpsFix lastFix;
    public List<TrackPoint> history = new ArrayList<>();
    public ArrayList<TrackPoint> filtered = new ArrayList<>();


    public final List<TrackPoint> update(GpsFix curFix, List<TrackPoint> fuzzyTracks, boolean detectMotion,long lastChange,long now) {
        if (shouldUpdate(curFix, fuzzyTracks, detectMotion,lastChange,now)){
            copyTop(filtered, fuzzyTracks);
            history.clear();
            history.addAll(fuzzyTracks);
            lastFix = curFix;
            // Returns the same filtered list every time, refilled in place; null means the update
            // was rejected.
            return filtered;
        }else return null;
    }

    public final boolean shouldUpdate(GpsFix curFix, List<TrackPoint> fuzzyTracks, boolean detectMotion,long lastChange,long now) {
        if (!detectMotion) return false;

        if (isRecent(curFix,lastChange,now) && fuzzyTracks != null&&fuzzyTracks.size()>0){
            if (lastFix != null) {
                return isMoved(curFix) || !isSimilar(fuzzyTracks, history);
            } else{ return true; }
        }
        return false;
    }
    public static boolean isRecent(GpsFix curFix,long lastChange,long now){
        // Faster fixes need a fresher change: at speed 12, with lastChange 1000 and now 2500, the
        // gap of 1500 is under the 2000 limit, while at speed 5 the limit is 3500.
        long diff = curFix.speed >= 10.0 ? 2000 : 3500;

        return lastChange > 0 && (now - lastChange) < diff;
    }

    public final boolean isMoved(GpsFix curFix) {
        // Sets the distance limit by speed: above 10 it must exceed 200, above 2 it must exceed
        // 50, and otherwise it must exceed 10, in whatever units distanceTo returns.
        double diff = curFix.speed > 10 ? 200 : (curFix.speed > 2 ? 50 : 10);

        return curFix.distanceTo(lastFix) > diff;
    }

    public static boolean isSimilar(List<TrackPoint> one, List<TrackPoint> others) {
        if (one == null || others == null) return false;
        int size1 = one.size();
        int size2 = others.size();
        int total = size1 + size2;
        List<TrackPoint> longX = size1 > size2 ? one : others;
        List<TrackPoint> shortX = size1 > size2 ? others : one;
        Map<Object,Integer> map = new HashMap<>(longX.size());
        for (TrackPoint point : longX) {map.put(point.id, 1); }

        // With sizes 10 and 10 the total is 20, so 5 shared ids give 10 >= 10 and the sets count
        // as similar; a null list on either side always counts as different.
        int same = 0;
        for (TrackPoint point : shortX) {if (map.get(point.id) != null) { ++same; }}
        // 两组Track中有一半以上的点是相同的，才会视为相似轨迹
        return same * 2.0 >= total * 0.5;
    }

    //根据次数进行排序
    public final List<TrackPoint> sortByCount(List<TrackPoint> tracks) {
        // Sorts in place by descending count.
        Collections.sort(tracks, (o1, o2) -> o2.count - o1.count);
        return tracks;
    }

    //根据count过滤掉重复的点
    public static List<TrackPoint> dedupeByKey(List<TrackPoint> tracks) {
        List<TrackPoint> list = new ArrayList<>();
        Map<Object, TrackPoint> map = new HashMap<>();
        for (int i = 0; i < tracks.size(); i++) {
            TrackPoint tp = tracks.get(i);
            // A later point with the same count replaces an earlier one, so one point remains per
            // count, and the result follows HashMap order until it is sorted.
            map.put(tp.count, tp);
        }
        list.addAll(map.values());
        return list;
    }

    //拷贝最多40个点
    public final void copyTop(List<TrackPoint> targets, List<TrackPoint> source) {
        // Clears the target first, so a null source leaves it empty.
        targets.clear();
        if (source == null) return;

        List<TrackPoint> dedupe = dedupeByKey(source);
        sortByCount(dedupe);
        int size = dedupe.size();
        // Caps the copy at 40 points, keeping those with the highest counts.
        if (size > 40) size = 40;

        for (int i = 0; i < size; ++i) targets.add(dedupe.get(i));
    }
}
