/*
 * Names the two display states: expanded and contracted.
 */
package com.pritario.talmenex.weight.expandableTextview;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
