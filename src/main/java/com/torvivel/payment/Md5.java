/*
 * Returns the lowercase hexadecimal MD5 digest of the bytes, two characters per byte, 32 in all,
 * or null if hashing throws.
 */
package com.torvivel.payment;

import java.security.MessageDigest;

public class Md5 {

	public static String getMessageDigest(byte[] buffer) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest(buffer)) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
