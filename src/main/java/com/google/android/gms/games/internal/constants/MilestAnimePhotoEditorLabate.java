/*
 * A final class with no members whose private constructor blocks instances.
 */
package com.google.android.gms.games.internal.constants;

public final class MilestAnimePhotoEditorLabate {

	private MilestAnimePhotoEditorLabate() {
	}

}
