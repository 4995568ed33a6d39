/*
 * Stores the application context in a static field at startup, which BaseActivity.checkClipboard
 * reads, then initializes ActivityStack and AutoSize multi-process support.
 */
package com.pritario.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import me.jessyan.autosize.AutoSize;

import unnamed.ActivityStack;

public class BaseApplication extends Application {
    public static Context context;
    public static Typeface typeFace = null;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ActivityStack.init(this);
        AutoSize.initCompatMultiProcess(this);
    }
}
