/*
 * Keeps one active player view at a time through a lazily created singleton. Setting a new view
 * first resets the old one, and releasePlayer resets and clears it. The view field is static, so
 * every caller shares it.
 */
package com.dorbetra.mediaplayer.manage;

import com.dorbetra.mediaplayer.MyMqIjkPlayerView;

public class MqVideoManager {
    private  MqVideoManager(){}
    private  static MqVideoManager instance;
    private  static MyMqIjkPlayerView currentPlayerView;

    public static MqVideoManager getInstance() {
        if (instance==null) {
            synchronized (MqVideoManager.class) {
                if (instance==null) {
                    instance=new  MqVideoManager();
                }
            }
        }
        return instance;
    }
    public  MyMqIjkPlayerView getCurrentPlayerView() {
        return currentPlayerView;
    }

    public  void  releasePlayer() {
        if(currentPlayerView==null) {
            return;
        }
        currentPlayerView.reset();
        currentPlayerView=null;
    }
    /**
     * Even if the same view is passed again, it is reset before being stored.
     */
    public  void setCurrentPlayerView(MyMqIjkPlayerView player) {
        if(currentPlayerView!=null) {
            currentPlayerView.reset();
            currentPlayerView=null;
        }
        //重新设置新的播放器
        currentPlayerView=player;
    }

}
