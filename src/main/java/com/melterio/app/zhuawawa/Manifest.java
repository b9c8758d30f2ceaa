/*
 * Holds the app's one custom permission name as a string constant.
 */
package com.melterio.app.zhuawawa;

public final class Manifest {

	public static final class permission {
		public static final String GALLERY_PROVIDER222 = "com.teizhe.wawaji.permission.GALLERY_PROVIDER222";
	}

}
