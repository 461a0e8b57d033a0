/*
 * Couples a list of com.ZENLANEX.universal.yt.Video objects with a page token string; both are set
 * in the constructor and exposed only through getters.
 */
package com.brivorix.universal.yt;

import com.ZENLANEX.universal.yt.Video;

import java.util.ArrayList;

public class ReturnItem {
	
	private ArrayList<Video> list;
	private String pagetoken;
	
	public ReturnItem(ArrayList<Video> _list, String _pagetoken){
		list= _list;
		pagetoken= _pagetoken;
	}
	
	public String getPageToken(){
		return pagetoken;
	}
	public ArrayList<Video> getList(){
		return list;
	}

}
