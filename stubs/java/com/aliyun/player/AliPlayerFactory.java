package com.aliyun.player;

import android.content.Context;

/**
 * Stand-in for AliPlayer's AliPlayerFactory (not served): makes the stand-in {@link AliPlayer}.
 */
public final class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}
