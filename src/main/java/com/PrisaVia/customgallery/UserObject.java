/*
 * Keeps user and image state shared across the app. A single lazily created instance holds string
 * fields for user details and links. Three static bitmaps are set and read through static
 * accessors and belong to no instance. Because they are static, every caller sees the same
 * bitmaps, and each setter replaces the earlier value.
 */
package com.PrisaVia.customgallery;

import android.graphics.Bitmap;

public class UserObject {

	/**
	 * Instance fields start null and change only when their matching setter is called on the
	 * shared instance.
	 */
	String mUserId;
	String mUserName;
	String mPhotoLink;
	String mDropboxLink;
	String mInstaGramLink;
	String mFlickrImageURL;
	String mFlickrUserName;
	String mFlickrUserId;

	/**
	 * Static, so these stay referenced and shared until a setter overwrites them, for example with
	 * null.
	 */
	static Bitmap bitmap;
	static Bitmap croppedBitmap;
	static Bitmap finalBitmap;

	public static void setBitmap(Bitmap bmp) {
		bitmap = bmp;
	}

	public static Bitmap getBitmap() {
		return bitmap;
	}

	public static void setCroppedBitmap(Bitmap bmp) {
		croppedBitmap = bmp;
	}

	public static Bitmap getCroppedBitmap() {
		return croppedBitmap;
	}

	public static void setFinalBitmap(Bitmap bmp) {
		finalBitmap = bmp;
	}

	public static Bitmap getFinalBitmap() {
		return finalBitmap;
	}

	/**
	 * The holder class initializes only on the first getInstance call, and JVM class
	 * initialization makes that single creation thread-safe with no locking.
	 */
	private static class LazyInitializer {
		private static final UserObject instance = new UserObject();
	}

	public static UserObject getInstance() {
		return LazyInitializer.instance;
	}

	public String getUserId() {
		return mUserId;
	}

	public void setUserId(String userId) {
		mUserId = userId;
	}

	public String getUserName() {
		return mUserName;
	}

	public void setUserName(String Name) {
		mUserName = Name;
	}

	public String getPhotoLink() {
		return mPhotoLink;
	}

	public void setPhotoLink(String mLink) {
		mPhotoLink = mLink;
	}

	public String getDropboxPhotoLink() {
		return mDropboxLink;
	}

	public void setDropboxPhotoLink(String mLink) {
		mDropboxLink = mLink;
	}

	public String getInstagramPhotoLink() {
		return mInstaGramLink;
	}

	public void setInstagramPhotoLink(String mLink) {
		mInstaGramLink = mLink;
	}

	public String getFlickrUserName() {
		return mFlickrUserName;
	}

	public void setFlickrUserName(String name) {
		mFlickrUserName = name;
	}
	
	public String getFlickrUserId() {
		return mFlickrUserId;
	}

	public void setFlickrUserId(String Id) {
		mFlickrUserId = Id;
	}

	public String getFlickrImage() {
		return mFlickrImageURL;
	}

	public void setFlickrImage(String mUrl) {
		mFlickrImageURL = mUrl;
	}
}
