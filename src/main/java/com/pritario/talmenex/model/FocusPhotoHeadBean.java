/*
 * Carries a single photo count that the constructor sets once, since there is no setter.
 */
package com.pritario.talmenex.model;

public class FocusPhotoHeadBean {

  private int photoCount;

  public FocusPhotoHeadBean(int photoCount) {
    this.photoCount = photoCount;
  }

  public int getPhotoCount() {
    return photoCount;
  }
}
