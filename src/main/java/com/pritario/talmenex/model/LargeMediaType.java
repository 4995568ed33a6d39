/*
 * Distinguishes image from video entries reported by LargeImageModel.getMediaType.
 */
package com.pritario.talmenex.model;

public enum LargeMediaType {

    IMAGE,

    VIDEO,
}
