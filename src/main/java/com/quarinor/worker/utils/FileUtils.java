/*
 * Checks whether external storage is mounted, and deletes a file given as a path or a File,
 * printing any exception instead of throwing it.
 */
package com.quarinor.worker.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {

	/*** 判断 sdcard是否可用 */
	public static boolean isSDCardAvaliable() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// sdcard可用
		    return true;
		} else {
			// sdcard不可用
			return false;
		}
	}
	
	public static void deleteRecordingFile(String filePath) {
		try{
			File f = new File(filePath);
			// The boolean from File.delete is dropped, so callers never learn whether the file
			// existed or was removed.
			f.delete();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void deleteRecordingFile(File f) {
		try{
			f.delete();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
