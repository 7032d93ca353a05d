package com.PrisaVia.customgallery;

/**
 * Receivers must declare these exact action strings.
 */
public class Action {
	
	/**
	 * Starts an image selection Activity
	 */
	public static final String ACTION_PICK = "example.ACTION_PICK";
	
	/**
	 * Starts an multiple image selection Activity
	 */
	public static final String ACTION_MULTIPLE_PICK = "example.ACTION_MULTIPLE_PICK";

}
