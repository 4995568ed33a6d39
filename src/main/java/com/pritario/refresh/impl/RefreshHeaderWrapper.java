/*
 * Adapts any view into a refresh header; every behavior comes from the InternalAbstract base,
 * which receives the wrapped view.
 */
package com.pritario.refresh.impl;

import android.annotation.SuppressLint;
import android.view.View;

import com.pritario.refresh.internal.InternalAbstract;

import unnamed.RefreshHeader;

/**
 * 将任意视图包装为刷新头部
 */
@SuppressLint("ViewConstructor")
public class RefreshHeaderWrapper extends InternalAbstract implements RefreshHeader {

    public RefreshHeaderWrapper(View wrapper) {
        super(wrapper);
    }
}
