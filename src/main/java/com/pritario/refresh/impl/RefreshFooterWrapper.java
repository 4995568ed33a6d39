/*
 * Adapts any view into a refresh footer by passing it to the InternalAbstract base. setNoMoreData
 * is forwarded only when the wrapped refreshInternal is itself a RefreshFooter.
 */
package com.pritario.refresh.impl;

import android.annotation.SuppressLint;
import android.view.View;

import com.pritario.refresh.internal.InternalAbstract;

import unnamed.RefreshFooter;

/**
 * 将任意视图包装为刷新尾部
 */
@SuppressLint("ViewConstructor")
public class RefreshFooterWrapper extends InternalAbstract implements RefreshFooter {

    public RefreshFooterWrapper(View wrapper) {
        super(wrapper);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // A wrapped object that is not a footer reports false; otherwise the result comes from the
        // wrapped footer.
        return refreshInternal instanceof RefreshFooter
                && ((RefreshFooter) refreshInternal).setNoMoreData(noMoreData);
    }
}
