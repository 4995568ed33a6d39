package com.pritario.refresh.constant;

/**
 * 样式类型
 */
public enum SpinnerStyle {
    //平移
    Translate,
    //缩放
    Scale,
    //固定在背后
    FixedBehind,
    //固定在前面
    FixedFront,
    //匹配布局
    MatchLayout
}
