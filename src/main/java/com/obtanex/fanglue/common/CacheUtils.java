/*
 * Walks a directory tree recursively, either summing file sizes or deleting every entry below the
 * root while leaving the root itself in place.
 */
package com.obtanex.fanglue.common;

import java.io.File;

/**
 * 缓存目录的大小计算与清除
 */
public class CacheUtils {

	/**
	 * 目录下所有文件的字节数; a missing directory counts 0.
	 */
	public static long getDirSize(File dir) {
		long size = 0;
		if (dir == null || !dir.exists()) {
			return 0;
		}
		File[] files = dir.listFiles();
		if (files == null) {
			// listFiles gives null for a plain file, so that file's own length counts.
			return dir.length();
		}
		for (File file : files) {
			if (file.isDirectory()) {
				size += getDirSize(file);
			} else {
				size += file.length();
			}
		}
		return size;
	}

	/**
	 * 删除目录下的所有文件和子目录, keeping the directory itself.
	 */
	public static void deleteDir(File dir) {
		if (dir == null || !dir.exists()) {
			return;
		}
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// The subdirectory is emptied first, since File.delete fails on a directory that
				// still has entries.
				deleteDir(file);
			}
			file.delete();
		}
	}
}
