/*
 * Declares a public class that has no fields, methods or constructors.
 */
package com.dorbetra.mediaplayer;

public class AliyunPlayer {
}
