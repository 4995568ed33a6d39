/*
 * Declares an empty public class with no declared members.
 */
package com.dorbetra.mediaplayer;

public class MqDataSource {
}
