/*
 * Abstract base for push payloads that requires each subclass to supply an icon path.
 */
package com.pritario.talmenex.model.result;

public abstract class PushResult {

    abstract public String getIconPath();
}
