/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the 32-character lowercase hex form,
 * or null if the digest or the encoding cannot be obtained.
 */
package com.pritaza.msvendor.sync;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	/**
	 * 计算字符串的MD5十六进制值(小写),失败时返回null
	 * @param keyString
	 * @return
	 */
	public static String md5Hex(String keyString) {
		String hexString = null;
		byte[] digest = null;
		
		try {
			MessageDigest hash = MessageDigest.getInstance("md5");
			digest = hash.digest(keyString.getBytes("utf-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return hexString;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return hexString;
		}
		
		StringBuilder builder = new StringBuilder( digest.length * 2 );
		for ( byte dig : digest ) {
			// Integer.toHexString drops leading zeros, so bytes below 0x10 get one added, e.g.
			// 0x0A becomes "0a" instead of "a".
			if ( (dig & 0xFF ) < 0x10 ) {
				builder.append("0");
			}
			builder.append(Integer.toHexString(dig & 0xFF));
		}
		hexString = builder.toString();
		return hexString;
	}

}
