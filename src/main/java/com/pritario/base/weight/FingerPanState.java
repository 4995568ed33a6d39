/*
 * Lists three pan states: showing other views, hiding them, or closing.
 */
package com.pritario.base.weight;

public enum  FingerPanState {
    SHOW_OTHER_VIEW, HIDE_OTHER_VIEW, CLOSE;
}
