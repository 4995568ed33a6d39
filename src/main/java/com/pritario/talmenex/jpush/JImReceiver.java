/*
 * Receives JMessage IM broadcasts and hands each one unchanged to IMReceiver's own handling.
 */
package com.pritario.talmenex.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.helpers.IMReceiver;

public class JImReceiver extends IMReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
