/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex characters, and returns null if the
 * algorithm or the charset is unavailable; a null input throws NullPointerException.
 */
package com.pritaza.msvendor.domain;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
	public static String stringToMD5(String str) {
		byte[] hash;
		try {
			hash = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}

		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// Masking with 0xFF maps signed bytes to 0..255, and values below 16 get a leading
			// zero: byte 0x0A gives 0a, byte -1 gives ff.
			if ((b & 0xFF) < 0x10) {
				hex.append("0");
			}
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}
}
