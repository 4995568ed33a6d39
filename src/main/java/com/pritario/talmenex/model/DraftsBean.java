/*
 * Stores a saved draft: a type, its text content, picture and car details as strings, and a
 * timestamp. The all-fields constructor sets every field at once. The empty constructor leaves
 * them at their defaults so that setters can fill them.
 */
package com.pritario.talmenex.model;

public class DraftsBean {
    /**
     * A boxed Long, so a draft can have no id (null) until one is assigned. The other numeric
     * fields are primitives and default to 0.
     */
    private Long id;
    private String carMessage;
    private int type;
    private   String content;
    private   String pictureMessage;
    private   long timestamp;
    private String carInfo;

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public String getPictureMessage() {
        return this.pictureMessage;
    }
    public void setPictureMessage(String pictureMessage) {
        this.pictureMessage = pictureMessage;
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public int getType() {
        return this.type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getCarMessage() {
        return this.carMessage;
    }
    public void setCarMessage(String carMessage) {
        this.carMessage = carMessage;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public DraftsBean(Long id, String carMessage, int type, String content,
            String pictureMessage, long timestamp, String carInfo) {
        this.id = id;
        this.carMessage = carMessage;
        this.type = type;
        this.content = content;
        this.pictureMessage = pictureMessage;
        this.timestamp = timestamp;
        this.carInfo = carInfo;
    }
    public DraftsBean() {
    }

}
