/*
 * Collects each car's configuration list and turns them into row-aligned display data, with one
 * key row and one value row per configuration index of the first car, where each value row holds
 * that attribute from every car. convertCarConfig builds the full key, value and title lists and
 * then the lists of rows that differ between cars. The getters choose between the full and the
 * different-only lists by showDifference. Cars are added with addCarConfig, and convertCarConfig
 * must run before the getters return lists. fixedLeft, cancelFixedLeft and onDeleteConfig reorder
 * or shrink carConfigData and then run the conversion again.
 */
package com.pritario.talmenex.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Logger;

/**
 * 配置列表的展示数据
 */

public class ShowCarConfigBean {
    /**
     * Cars in column order, created by the first addCarConfig; index 0 is the pinned car while
     * fixedLeft is set.
     */
    private List<CarConfigListBean> carConfigData;

    /**
     * Number of cars at the last conversion, not the number of rows.
     */
    private int configCount;//数量
    private List<ConfigValueBean> value;//内容
    private List<ConfigTitleBean> title;//标题

    /**
     * Subset of value whose rows are not identical, rebuilt on every conversion and sharing row
     * objects with value.
     */
    private List<ConfigValueBean> differentValue;//不同的内容
    private List<ConfigTitleBean> differentTittle;//不同的标题

    /**
     * Parallel to value: key.get(i) and value.get(i) describe the same attribute row.
     */
    private List<ConfigKeyBean> key;//key
    private List<ConfigKeyBean> differentKey;//不同的key

    /**
     * Decides whether getValue, getKey, getTitleList and getFixedLeftBean return the full or the
     * different-only data.
     */
    private boolean showDifference;//显示不同的

    /**
     * Taken only from the first bean ever added; later additions don't change it.
     */
    private int saleStatus=0;


    //用于转换的控制
    private boolean isConvert;


    //车型对比自定义
    private boolean isPk;//是不是车型对比页面

     //左补位
    private  boolean fixedLeft;//左边是否固定一列
    /**
     * The pinned car with all of its rows; it also stays in carConfigData at index 0.
     */
    private CarConfigListBean fixedLeftAllBean;
    /**
     * Built by convertCarConfig with the pinned car's header fields and only the rows that differ.
     */
    private CarConfigListBean fixedLeftBean;//只包含不同项的补位数据

    /**
     * Index the pinned car had before it moved to the front, used by cancelFixedLeft to put it
     * back.
     */
    private int fixedLeftPosition;//记录补位位置

    //车型年份分类数据
    private Map<Integer,List<CarConfigListBean>> yearConfigMap;

    /**
     * isPk is only stored here.
     */
    public ShowCarConfigBean(boolean isPk) {
        this.isPk = isPk;
    }

    //添加配置列表数据
    public void addCarConfig(CarConfigListBean bean) {
        // Passes false, so the bean is also grouped by year.
        addCarConfig(bean,false);
    }
    //添加配置列表数据
    public void addCarConfig(CarConfigListBean bean,boolean isNotCategory) {

        // Only on the first add: the list is created and saleStatus is captured from this bean.
        if (carConfigData == null) {
            saleStatus = bean.getSaleStatus();

            carConfigData = new ArrayList<>();
        }
        carConfigData.add(bean);

        // The bean is already in carConfigData; only the year grouping is skipped.
        if(isNotCategory){
            return;
        }

        if(yearConfigMap == null){
            yearConfigMap = new HashMap<>();
        }

        // Beans with the same getYear value end up in one list, in the order they were added.
        if(yearConfigMap.containsKey(bean.getYear())){
            List<CarConfigListBean> yearList = yearConfigMap.get(bean.getYear());
            yearList.add(bean);
            yearConfigMap.put(bean.getYear(),yearList);

        }else {


            List<CarConfigListBean>  yearList = new ArrayList<>();
            yearList.add(bean);
            yearConfigMap.put(bean.getYear(),yearList);
        }

    }


    /**
     * Appends the key and value rows for one index, using the first car's entry as the template;
     * convertCarConfig calls it once per index, so key.get(i) and value.get(i) always exist for
     * the current i.
     */
    private void addConfigValue(int position){

        CarConfigBean bean = carConfigData.get(0).getData().get(position);//以第一个车型的配置项为准
        //新建一个key对象 并 保存
        ConfigKeyBean configKeyBean = new ConfigKeyBean(bean.getFieldName(),bean.getType(),bean.getTypeName());
        key.add(configKeyBean);
        ConfigValueBean cvBean = new ConfigValueBean();
        cvBean.setKey(bean.getFieldName());
        cvBean.setType(bean.getType());
        cvBean.setTitleName(bean.getTypeName());

        value.add(cvBean);
    }

    /**
     * Linear scan of title by title text, used to keep a heading from being added twice.
     */
    private boolean containTitle(String typeName) {
        for(ConfigTitleBean configTitleBean: title){
            if(configTitleBean.getTitle().equals(typeName)){
                return true;
            }
        }
        return false;
    }
    //去掉第一个品牌
    private void removeBrand(){
        for(CarConfigListBean carConfigListBean:carConfigData){
            carConfigListBean.getData().remove(0);
        }
    }

    //解析 实例化数据 判断是否相同 生成不同列表数据
    public boolean convertCarConfig() {
        // With no cars it returns false at once, and the lists from the previous conversion stay
        // as they were.
        if (carConfigData == null || carConfigData.isEmpty()) {
            return false;
        }
        //初始化
        value = new ArrayList<>();
        // key and value start again on every call, so converting again after a pin or a delete
        // doesn't pile up rows.
        key = new ArrayList<>();
        //先获取长度
        configCount = carConfigData.size();

        Logger.log("配置数量 ： " + configCount);

        // Maps a heading's typeName to its title, whose position is the index of the heading row;
        // a differing row uses it to mark its heading row as differing.
        Map<String,ConfigTitleBean> titleMap = new HashMap<>();
        title = new ArrayList<>();
        differentTittle = new ArrayList<>();

        // The basic-parameters heading is always first, at position 0.
        ConfigTitleBean configTitleBean = new ConfigTitleBean("基本参数",0,true);
        titleMap.put("基本参数",configTitleBean);
        title.add(configTitleBean);

        // The row count comes from the first car, so every other car needs at least as many
        // entries, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < carConfigData.get(0).getData().size(); i++) {//参考第一个对象的数据长度
            //此时的carConfigData.get(n).getData().get(i) 代表不同车辆的同一属性

            //每一种属性收入一次
            addConfigValue(i);

            for (int n = 0; n < carConfigData.size(); n++) {

                // This is the row that addConfigValue just appended for index i.
                ConfigValueBean config = value.get(i);//根据当前属性的index 拿到对应的 value
                // An empty list means car n is the first car seen for this row, so its value only
                // seeds bigValue and no comparison is made.
                if(config.getList().isEmpty()){
                    // Type 2 entries are handled by getColor rather than getValue, with null
                    // treated as "".
                    if (carConfigData.get(n).getData().get(i).getType() == 2) {
                        String colorName = carConfigData.get(n).getData().get(i).getColor();
                        if(colorName == null){
                            colorName = "";
                        }
                        key.get(i).setBigValue(colorName);
                        if( key.get(i).isAllNull() && !TextUtils.isEmpty(colorName)){
                            key.get(i).setAllNull(false);
                        }

                        config.setBigValue(colorName);//如果是空的话 就直接设置了
                        config.getList().add(carConfigData.get(n).getData().get(i));//需要将第一个加进去
                    }else{
                        // For a fresh row config has no bigValue, so this car's value is used and
                        // measured against the key's bigValue with getBigValue.
                        String maxValue = getBigValue(key.get(i).getBigValue(),config.getBigValue() == null ? carConfigData.get(n).getData().get(i).getValue():config.getBigValue());
                        key.get(i).setBigValue(maxValue);
                        config.setBigValue(maxValue);
                        config.getList().add(carConfigData.get(n).getData().get(i));//需要将第一个加进去
                    }

                }else{

                    //当前有值
                    if (config.isIdentical()) {
                        // While the row is still identical, this car decides whether it stays
                        // identical.
                        if (carConfigData.get(n).getData().get(i).getType() == 2) {
                            String colorName = carConfigData.get(n).getData().get(i).getColor();
                            if(colorName == null){
                                colorName = "";
                            }
                            // A color row compares against the row's bigValue, which is the
                            // longest color seen so far.
                            boolean identical = colorName.equals(config.getBigValue());
                            ConfigTitleBean uncommonTitleBean = titleMap.get(carConfigData.get(n).getData().get(i).getTypeName());
                            if(uncommonTitleBean != null){
                                int position = uncommonTitleBean.getPosition();
                                // The heading row takes this row's result only while the heading
                                // is still identical, so one difference under a heading keeps the
                                // heading in the different-only view; i != position skips the
                                // heading row itself.
                                if( i!= position && key.get(position).isIdentical()){
                                    key.get(position).setIdentical(identical);
                                    value.get(position).setIdentical(identical);
                                }
                            }

                            key.get(i).setIdentical(identical);

                            String maxValue = getBigValue(colorName,config.getBigValue());
                            key.get(i).setBigValue(maxValue);
                            if( key.get(i).isAllNull() && !TextUtils.isEmpty(colorName)){
                                key.get(i).setAllNull(false);
                            }
                            config.setBigValue(maxValue);//如果都是空的话 最大值也是空的
                            config.setIdentical(identical);
                        } else {
                            //字符结果是否相同
                            //最后一个值和 将要加入的值相比较 如果是一样的话 判为相同
                            boolean identical = TextUtils.equals(config.getList().get(config.getList().size() - 1).getValue(), carConfigData.get(n).getData().get(i).getValue());
                            config.setIdentical(identical);


                            ConfigTitleBean uncommonTitleBean = titleMap.get(carConfigData.get(n).getData().get(i).getTypeName());

                            if(uncommonTitleBean != null){
                                int position = uncommonTitleBean.getPosition();

                                if(i !=position && key.get(position).isIdentical()){
                                    key.get(position).setIdentical(identical);
                                    value.get(position).setIdentical(identical);
                                }
                            }

                            key.get(i).setIdentical(identical);
                            //让键Key对应的集合保持最长
                            String maxValue = getBigValue(key.get(i).getBigValue(),carConfigData.get(n).getData().get(i).getValue());
                            key.get(i).setBigValue(maxValue);
                            // allNull is cleared once any car has a non-empty value and never set
                            // back.
                            if(key.get(i).isAllNull() && !TextUtils.isEmpty(carConfigData.get(n).getData().get(i).getValue())){
                                key.get(i).setAllNull(false);
                            }
                            config.setBigValue(maxValue);//如果都是空的话 最大值也是空的
                        }

                        // The car joins the row in both the color and the value case.
                        config.getList().add(carConfigData.get(n).getData().get(i));
                    } else {
                        //已经不相同
                        if (carConfigData.get(n).getData().get(i).getType() == 2) {
                            String colorName = carConfigData.get(n).getData().get(i).getColor();
                            if(colorName == null){
                                colorName = "";
                            }
                            String maxValue = getBigValue(colorName,key.get(i).getBigValue());
                            key.get(i).setBigValue(maxValue);

                            if(key.get(i).isAllNull() && !TextUtils.isEmpty(colorName)){
                                key.get(i).setAllNull(false);
                            }

                            //直接加入到当前一排
                            config.getList().add(carConfigData.get(n).getData().get(i));

                        }else{

                            String maxValue = getBigValue(key.get(i).getBigValue(),carConfigData.get(n).getData().get(i).getValue());
                            key.get(i).setBigValue(maxValue);
                            if(key.get(i).isAllNull() && !TextUtils.isEmpty(carConfigData.get(n).getData().get(i).getValue())){
                                key.get(i).setAllNull(false);
                            }
                            //直接加入到当前一排
                            config.getList().add(carConfigData.get(n).getData().get(i));

                        }




                    }
                }

                // A type 3 entry becomes a heading the first time its typeName appears, with its
                // row index i as the position.
                if(carConfigData.get(n).getData().get(i).getType()==3 && !containTitle(carConfigData.get(n).getData().get(i).getTypeName())){
                    //是标题才能添加到标题【目录】去
                    ConfigTitleBean titleBean = new ConfigTitleBean(carConfigData.get(n).getData().get(i).getTypeName(),i);

                    titleMap.put(carConfigData.get(n).getData().get(i).getTypeName(),titleBean);
                    title.add(titleBean);
                }

            }

        }

        // The filtered pinned column copies the header fields of the pinned car and starts with
        // empty data, which the loop below fills.
        if(fixedLeft){
            //构建补位数据
            fixedLeftBean = new CarConfigListBean();
            fixedLeftBean.setSaleStatus(fixedLeftAllBean.getSaleStatus());
            fixedLeftBean.setBrandId(fixedLeftAllBean.getBrandId());
            fixedLeftBean.setGoodId(fixedLeftAllBean.getGoodId());
            fixedLeftBean.setCarId(fixedLeftAllBean.getCarId());
            fixedLeftBean.setFieldNumber(fixedLeftAllBean.getFieldNumber());
            fixedLeftBean.setBrandName(fixedLeftAllBean.getBrandName());
            fixedLeftBean.setGoodName(fixedLeftAllBean.getGoodName());
            fixedLeftBean.setCarName(fixedLeftAllBean.getCarName());
            fixedLeftBean.setPrice(fixedLeftAllBean.getPrice());
            fixedLeftBean.setGoodPrice(fixedLeftAllBean.getGoodPrice());
            ArrayList<CarConfigBean> fixedList = new ArrayList<>();
            fixedLeftBean.setData(fixedList);

        }

        Logger.log("i = " + value.get(0).getKey() + "    是否一致？ =  " + value.get(0).isIdentical());


        //获取不同的值
        differentKey = new ArrayList<>();
        differentValue = new ArrayList<>();
        differentTittle = new ArrayList<>();

        //生成只不同的
        for (int i = 0; i < value.size(); i++) {

            // Differing rows are added by reference, so differentKey and key share the same
            // objects.
            if (!value.get(i).isIdentical()) {
                differentKey.add(key.get(i));
                differentValue.add(value.get(i));//key 和 Value是对应起来的

                if(fixedLeft){
                    // The pinned car is carConfigData.get(0), so its entry at i belongs to the
                    // same row.
                    fixedLeftBean.getData().add(fixedLeftAllBean.getData().get(i));
                }

            }


        }
        // Headings for the filtered view use positions within differentValue, not within value.
        for (int i = 0; i <differentKey.size() ; i++) {//生成对应的目录

            // A differing type 3 row gets a heading at its filtered index, named by the row key.
            if (differentValue.get(i).getType() == 3) {//特殊标题
                differentTittle.add(new ConfigTitleBean(differentValue.get(i).getKey(), i));
            }else {
                //属于基本参数 且还没有基本参数目录时 生成 基本参数目录
                if(differentValue.get(i).getTitleName().equals("基本参数") && !isHaveTitle("基本参数")){
                    differentTittle.add(new ConfigTitleBean("基本参数", 0,true));
                }
            }

        }
        //末尾添加类型为5的key和value
        differentKey.add(new ConfigKeyBean(5));
        key.add(new ConfigKeyBean(5));
        differentValue.add(new ConfigValueBean(5));
        value.add(new ConfigValueBean(5));

        isConvert = true;
        return true;
    }

    /**
     * Returns the longer string, with ties going to second; a single null yields the other string
     * and two nulls yield "". For example ("abc","de") gives "abc" and ("ab","cd") gives "cd".
     */
    public String getBigValue(String first,String second){
        if(first == null && second == null){
            return "";
        }else if(first == null){
            return second;
        }else if(second == null){
            return first;
        }else{
            return first.length() <= second.length() ? second : first;
        }

    }
    //判断是否有此名称的目录
    public boolean isHaveTitle(String titleName){
        // Searches only the different-only headings.
        for(ConfigTitleBean titleBean:differentTittle){
            if(titleBean.getTitle().equals(titleName)){
                return true;
            }
        }
        return false;
    }

    public List<CarConfigListBean> getCarConfigData() {
        return carConfigData;
    }

    /**
     * Null until convertCarConfig has run at least once.
     */
    public List<ConfigValueBean> getValue() {
        return showDifference ? differentValue : value;
    }

    public List<ConfigTitleBean> getTitleList() {
        return showDifference ? differentTittle : title;
    }

    public List<ConfigKeyBean> getKey() {
        return showDifference ? differentKey : key;
    }


    /**
     * Replacing the list doesn't run convertCarConfig or change saleStatus.
     */
    public void setCarConfigData(List<CarConfigListBean> carConfigData) {
        this.carConfigData = carConfigData;
    }

    public int getConfigCount() {
        return configCount;
    }


    public boolean isShowDifference() {
        return showDifference;
    }

    public void setShowDifference(boolean showDifference) {
        this.showDifference = showDifference;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    /**
     * Moves the car at fixedPosition to index 0 and converts again, so its rows lead and
     * fixedLeftBean is built; fixedPosition must be a valid index.
     */
    public void fixedLeft(int fixedPosition) {
        fixedLeft = true;
        this.fixedLeftPosition = fixedPosition;
        fixedLeftAllBean = carConfigData.get(fixedPosition);
        carConfigData.remove(fixedPosition);
        carConfigData.add(0,fixedLeftAllBean);

        convertCarConfig();
    }


    /**
     * Puts the pinned car back at its old index, or at the end if the list has become shorter
     * than that index.
     */
    public void cancelFixedLeft(){
        fixedLeft = false;
        // Relies on fixedLeft having put the pinned car at index 0. For example, a car pinned from
        // index 3 with only 3 others left goes back to min(3,3)=3, the end.
        carConfigData.remove(0);
        carConfigData.add(Math.min(fixedLeftPosition, carConfigData.size()),fixedLeftAllBean);
        fixedLeftAllBean = null;
        fixedLeftBean = null;
        convertCarConfig();
    }
    /**
     * Drops the pin state only; carConfigData keeps its order and nothing is converted again.
     */
    public void deleteFixedLeft(){
        fixedLeft = false;
        fixedLeftAllBean = null;
        fixedLeftBean = null;
    }

    public CarConfigListBean getFixedLeftBean() {
        // The full pinned column in the full view and the filtered copy in the difference view.
        return showDifference ? fixedLeftBean : fixedLeftAllBean;
    }

    public boolean isFixedLeft() {
        return fixedLeft;
    }

    /**
     * 删除某个对比之后，如果数据只剩一个，则结束显示不同的状态
     */
    public boolean onDeleteConfig(int position) {
        // The conversion runs before the count check so that getConfigCount reflects the removal;
        // if the list becomes empty, convertCarConfig returns early and configCount keeps its old
        // value.
        carConfigData.remove(position);

        convertCarConfig();
        if (getConfigCount() == 1) {
            //只剩下了一个车型，结束不同对比的状态
            setShowDifference(false);
            return true;
        }
        return false;
    }

    //将所有配置都重置成初始状态
    public void reset() {
        // The difference view is hidden first, and then cancelFixedLeft restores the car order and
        // converts again.
        setShowDifference(false);
        if(isFixedLeft()){
            cancelFixedLeft();
        }
    }





}
