/*
 * Byte array holder whose constructor keeps the caller's array, so later changes to that array
 * show here.
 */
package com.brivorix.universal.media;

public class FFTData {
	
	public byte[] bytes;
	
	public FFTData(byte[] _bytes){
		bytes= _bytes;
	}

}
