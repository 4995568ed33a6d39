/*
 * Holds one filter tab: a label, its list of CarListBean rows, a selection flag, and a position
 * that sets its place when tabs are sorted.
 */
package com.pritario.talmenex.model;

import java.util.List;

/**
 *　筛选车Bean
 */
public class CarScreenBean implements Comparable<CarScreenBean> {

    private String type;                    //标签名称
    private List<CarListBean> list;         //车型列表
    private int position;                   //位置
    private boolean isSelect;               //是否被选中

    public List<CarListBean> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setList(List<CarListBean> list) {
        this.list = list;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int compareTo(CarScreenBean o) {
        // Sorts by ascending position: 2 against 5 gives -3, so position 2 comes first, and equal
        // positions give 0.
        return position - o.getPosition();
    }
}
