/*
 * Resolves a playlist address to stream URLs by fetching it, keeping each line's text from its
 * first "http", and ending the list with the connection's own URL.
 */
package com.brivorix.universal.media;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class PLSParser {
	
	public LinkedList<String> getRawUrl(String url){
		
		LinkedList<String> murls= new LinkedList<String>();
		
		try{
			URLConnection conn= getConnection(url);
			murls= getRawUrl(conn);
			
		}catch(MalformedURLException me){
			
		}catch(IOException ie){
			
		}
		// The list is empty only when getConnection threw before the overload ran; the caller's
		// URL is then used as the single entry.
		if (murls.isEmpty())
			murls.add(url);
		return murls;
	}
	
	public LinkedList<String> getRawUrl(URLConnection conn){
		
		LinkedList<String> murls= new LinkedList<String>();
		
		
		String line= null;
		BufferedReader br=null;
		try {
			br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		  } catch(MalformedURLException me){
			murls.add(conn.getURL().toString());
			return murls;
		} catch(IOException ie){
			murls.add(conn.getURL().toString());
			return murls;
		}

		String murl;
		try {
			// An IOException from readLine stops scanning but keeps the matches found so far.
			while((line= br.readLine())!= null){
				murl= parseLine(line);
				if(murl!=null && !murl.equals(""))
					murls.add(murl);
			}
		  } catch(MalformedURLException me){
				
		} catch(IOException ie){
		}
		try { br.close(); } catch(IOException ie){}
		// Added last on every normal return, so the result is never empty and its tail is the
		// fetched URL.
		murls.add(conn.getURL().toString());
		
		return murls;
	}
	
	private String parseLine(String line){
		
		if(line== null)
			return null;
		
		line= line.trim();
		
		if(line.indexOf("http")>=0){
			return line.substring(line.indexOf("http"));//return how it should be,even if "http" is mid of line
		}
		else{
			return "";
		}
		
		
	}
	
	private URLConnection getConnection(String url)throws MalformedURLException, IOException{		
		
		return new URL(url).openConnection();
		
	}

}
