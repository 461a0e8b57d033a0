/*
 * Holds a byte array; the constructor stores the given reference as-is.
 */
package com.brivorix.universal.media;

public class AudioData {
	
	public byte[] bytes;
	
	public AudioData(byte[] _bytes){
		bytes= _bytes;
	}

}
