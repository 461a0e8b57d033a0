/*
 * Mutable comment record with public int fields and string text and author fields.
 */
package com.brivorix.universal.comments;

public class Comment {
	
	public int linesCount, id, parentId;
	public String text, profileUrl, username;

}
