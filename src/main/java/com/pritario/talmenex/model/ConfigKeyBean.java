/*
 * Describes one row label in a configuration comparison: its key text, a display height, a type
 * code with its name, and identical and isAllNull flags that both start true.
 */
package com.pritario.talmenex.model;

public class ConfigKeyBean {
  private String key;
  private int height;
  private String bigValue;
  private boolean identical = true;
  private int type;
  private String typeName;
  private boolean isAllNull = true;

  /**
   * Sets only the type and leaves key, bigValue and typeName null. type has no setter, so it stays
   * fixed after construction.
   */
  public ConfigKeyBean(int type){
      this.type = type;
  }

    public boolean isAllNull() {
        return isAllNull;
    }

    public void setAllNull(boolean allNull) {
        isAllNull = allNull;
    }

    /**
     * Copies key into bigValue as well, so both hold the same text until setBigValue changes it.
     */
    public ConfigKeyBean(String key,int type,String typeName){
        this.key = key;
        this.bigValue = key;
        this.type = type;
        this.typeName = typeName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isIdentical() {
        return identical;
    }

    public void setIdentical(boolean identical) {
        this.identical = identical;
    }

    public String getBigValue() {
        return bigValue;
    }

    public void setBigValue(String bigValue) {
        this.bigValue = bigValue;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
