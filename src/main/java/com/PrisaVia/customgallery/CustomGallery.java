/*
 * Holds one gallery entry: a file path and whether it is selected.
 */
package com.PrisaVia.customgallery;

public class CustomGallery {

	public boolean isSeleted = false;
	public String sdcardPath;

}
