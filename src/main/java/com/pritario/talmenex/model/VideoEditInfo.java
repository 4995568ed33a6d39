/*
 * Pairs a video path with a time value; toString prints both and puts time in quotes as if it were
 * text.
 */
package com.pritario.talmenex.model;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {
    public String path;
    public long time;
    public VideoEditInfo(){}

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
