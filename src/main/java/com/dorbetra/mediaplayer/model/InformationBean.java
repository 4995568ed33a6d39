/*
 * An empty model class with no fields or methods.
 */
package com.dorbetra.mediaplayer.model;

public class InformationBean{
}
