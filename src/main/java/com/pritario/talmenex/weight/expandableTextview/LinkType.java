/*
 * Enumerates the link kinds: hyperlink, mention, and a custom kind.
 */
package com.pritario.talmenex.weight.expandableTextview;

public enum LinkType {
    /**超链接*/
    LINK_TYPE,
    MENTION_TYPE,
    /**自定义*/
    SELF
}
