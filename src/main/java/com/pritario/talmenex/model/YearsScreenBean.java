/*
 * Groups a list of CarDetailBean under a car name with a selection flag. Groups are ordered by the
 * model year at the start of the name, so sorting puts newer years first.
 */
package com.pritario.talmenex.model;

import android.text.TextUtils;

import java.util.List;

public class YearsScreenBean implements Comparable<YearsScreenBean> {

    private List<CarDetailBean> list;
    private String carName;
    private boolean isSelect;

    public YearsScreenBean(List<CarDetailBean> list, String carName) {
        this.list = list;
        this.carName = carName;
    }

    public YearsScreenBean(){}

    public String getCarName() {
        return carName;
    }

    public List<CarDetailBean> getList() {
        return list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setList(List<CarDetailBean> list) {
        this.list = list;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Newer years sort first, using the first four characters of carName: "2020款" comes before
     * "2018款" (2018 - 2020 = -2). Names that are empty, lack "款", or don't start with four digits
     * sort after all names with a valid year.
     */
    @Override
    public int compareTo(YearsScreenBean o) {
        if (!TextUtils.isEmpty(getCarName())&&!TextUtils.isEmpty(o.getCarName())&&carName.contains("款")&&o.getCarName().contains("款")){
            try {
                int otherYear = Integer.parseInt(o.getCarName().substring(0, 4));
                int thisYear = Integer.parseInt(this.carName.substring(0, 4));
                // Plain subtraction is enough here because both values come from four characters:
                // 2018 - 2020 gives -2.
                return otherYear - thisYear;
            }catch (Exception e){
                // Parsing failed, for example on a name shorter than four characters. year() then
                // gives Integer.MIN_VALUE, and Integer.compare avoids the overflow that
                // subtracting MIN_VALUE would cause.
                return Integer.compare(year(o.getCarName()), year(carName));
            }
        }else {
            return Integer.compare(year(o.getCarName()), year(carName));
        }
    }

    /**
     * Returns the leading four-character year, or Integer.MIN_VALUE for an empty name, a name
     * without "款" or an unparsable prefix. Two such names therefore compare as equal.
     */
    private static int year(String name) {
        if (TextUtils.isEmpty(name) || !name.contains("款")) return Integer.MIN_VALUE;
        try {
            return Integer.parseInt(name.substring(0, 4));
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }
}
