/*
 * Checks M3UParser and PLSParser: a playlist is written to a temporary folder and read through its
 * file URL, and the list that getRawUrl returns is compared with the expected one.
 */
package com.ZENLANEX.universal.media;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Arrays;

public class PlaylistTest {
	
	@Rule
	public TemporaryFolder folder= new TemporaryFolder();
	
	private String playlist(String text) throws Exception{
		return Files.writeString(folder.newFile().toPath(), text).toFile().toURI().toString();
	}
	
	@Test
	public void m3uGivesItsStreamsThenItsOwnUrl() throws Exception{
		// Lines starting with # and blank lines must be left out and leading spaces trimmed, with
		// the playlist's own URL last.
		String url= playlist("#EXTM3U\n#EXTINF:-1,One\nhttp://a.example/1\n\n  https://b.example/2\n");
		assertEquals(Arrays.asList("http://a.example/1", "https://b.example/2", url), new M3UParser().getRawUrl(url));
		String missing= new File(folder.getRoot(), "missing").toURI().toString();
		// A file that cannot be read still gives a list holding just its own URL.
		assertEquals(Arrays.asList(missing), new M3UParser().getRawUrl(missing));
	}
	
	@Test
	public void plsGivesItsStreamsThenItsOwnUrl() throws Exception{
		String url= playlist("[playlist]\nFile1=http://a.example/1\nTitle1=One\nFile2=http://b.example/2\n");
		assertEquals(Arrays.asList("http://a.example/1", "http://b.example/2", url), new PLSParser().getRawUrl(url));
		// Likewise, a string that is not a URL comes back alone.
		assertEquals(Arrays.asList("no playlist"), new PLSParser().getRawUrl("no playlist"));
	}
	
	@Test
	public void parsersCloseTheStream() throws Exception{
		// A one-element array lets the anonymous stream count its close calls; one close is
		// expected per parser, 2 in all.
		int[] closed= {0};
		URLConnection conn= new URLConnection(new URL("http://a/")){
			public void connect(){}
			public InputStream getInputStream(){
				return new ByteArrayInputStream(new byte[0]){
					public void close(){ closed[0]++; }
				};
			}
		};
		new M3UParser().getRawUrl(conn);
		new PLSParser().getRawUrl(conn);
		assertEquals(2, closed[0]);
	}

}
