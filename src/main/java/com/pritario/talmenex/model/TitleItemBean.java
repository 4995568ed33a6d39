/*
 * Abstract base whose subclasses supply the title used for sorting.
 */
package com.pritario.talmenex.model;

public abstract class TitleItemBean {
    public abstract String getSortTitle();
}
