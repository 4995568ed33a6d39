/*
 * Result values OrderDetailsActivity returns to its caller under the "bean" extra.
 */
package com.pritario.talmenex.view.order;

public enum RefreshOrder {
    REFRESH, OPEN_COMPLETE, DEFAULT
}
