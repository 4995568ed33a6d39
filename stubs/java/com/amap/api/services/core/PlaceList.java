package com.amap.api.services.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Not an AMap class: the place list that the AMap search and location stand-ins answer from, in
 * place of AMap's servers. Read once from the file named by the system property talmenex.places,
 * else from stubs/data/places.tsv (looked up from the working folder and its parent).
 */
public final class PlaceList {
    /** Columns of places.tsv. */
    public static final int NAME = 0, ADDRESS = 1, PROVINCE = 2, CITY = 3, DISTRICT = 4, ADCODE = 5, LAT = 6, LNG = 7, TYPE = 8;

    private static List<String[]> rows;

    private PlaceList() {
    }

    public static synchronized List<String[]> rows() {
        if (rows == null) {
            String path = System.getProperty("talmenex.places");
            if (path == null) {
                path = new File("stubs/data/places.tsv").exists() ? "stubs/data/places.tsv" : "../stubs/data/places.tsv";
            }
            rows = new ArrayList<>();
            try {
                for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
                    if (!line.isEmpty() && !line.startsWith("#")) rows.add(line.split("\t"));
                }
            } catch (IOException e) {
                throw new IllegalStateException("place list " + path, e);
            }
        }
        return rows;
    }

    public static double lat(String[] row) {
        return Double.parseDouble(row[LAT]);
    }

    public static double lng(String[] row) {
        return Double.parseDouble(row[LNG]);
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    public static String[] nearest(double lat, double lng) {
        String[] best = null;
        for (String[] row : rows()) {
            if (best == null || distance(lat, lng, lat(row), lng(row)) < distance(lat, lng, lat(best), lng(best))) best = row;
        }
        return best;
    }

    /** An empty city means everywhere; "北京" matches "北京市"; an adcode matches its district. */
    public static boolean inCity(String[] row, String city) {
        return city == null || city.isEmpty() || row[CITY].startsWith(city) || city.startsWith(row[CITY]) || row[ADCODE].equals(city);
    }

    /** Types are "|"-separated top categories ("风景名胜|购物服务"); empty means any. */
    public static boolean hasType(String[] row, String types) {
        return types == null || types.isEmpty() || ("|" + types + "|").contains("|" + row[TYPE].split(";")[0] + "|");
    }

    /** Province, city (when it differs) and district, as AMap writes them: 浙江省杭州市西湖区. */
    public static String area(String[] row) {
        return row[PROVINCE] + (row[PROVINCE].equals(row[CITY]) ? "" : row[CITY]) + row[DISTRICT];
    }

    public static PoiItem poiItem(String[] row) {
        PoiItem item = new PoiItem("P" + rows().indexOf(row), new LatLonPoint(lat(row), lng(row)), row[NAME], row[ADDRESS]);
        item.setProvinceName(row[PROVINCE]);
        item.setCityName(row[CITY]);
        item.setAdName(row[DISTRICT]);
        return item;
    }
}
