/*
 * Declares a Video type that has no fields or methods.
 */
package com.ZENLANEX.universal.yt;

public class Video {

}
