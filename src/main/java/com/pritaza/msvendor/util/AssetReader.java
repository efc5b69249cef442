/*
 * Reads a whole asset into a string by copying its stream in chunks into a byte buffer and
 * decoding that as UTF-8; a failed read gives "" and the stream is closed in every case.
 */
package com.pritaza.msvendor.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads asset files.
 */
public class AssetReader {
	/**
	 * @return the asset's text (UTF-8), or "" when it cannot be read
	 */
	public static String readText(Context context, String name) {
		InputStream in = null;
		try {
			in = context.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// read returns -1 at the end; each chunk writes only the n bytes read.
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
