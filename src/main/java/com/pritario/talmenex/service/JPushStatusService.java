/*
 * Listens for JMessage events while the service exists: it registers with JMessageClient in
 * onCreate and unregisters in onDestroy. Each event reaches the onEvent overload matching its
 * type. A login-state change whose reason is user_logout logs the user out locally. Other reasons,
 * and contact notifications, are only logged.
 */
package com.pritario.talmenex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.ContactNotifyEvent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;

import unnamed.UserManager;
import unnamed.Logger;

public class JPushStatusService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        JMessageClient.registerEventReceiver(this);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Used as a started service only; no binder is offered.
        return null;
    }


    @Override
    public void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }


    /**
     * 处理极光登录状态变化事件
     * @param event 登录状态变化事件
     */
    public void onEvent(LoginStateChangeEvent event) {
        Logger.log("极光登陆状态 ： "+event.getReason().name());

        switch (event.getReason()) {
            case user_logout:
                UserManager.getInstance().logout();
                Logger.log("用户登出");

                break;
            default:
                break;
        }
    }

    /**
     * 联系人通知事件回调
     */
    public void onEvent(ContactNotifyEvent event) {
        Logger.log("极光用户头像改变 = " + event.getType().name()+"       那个用户 ？ "+event.getFromUsername());

    }

}
