/*
 * Computes the MD5 digest of a string, either as raw bytes or as hex text through HexUtil.
 */
package me.lannono.gk.countdown.helper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	public static byte[] md5Digest(String source)
			throws NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		// getBytes uses the platform default charset, so for non-ASCII text the digest depends on
		// that charset.
		md5.update(source.getBytes());
		return md5.digest();
	}

	public static String md5Hex(String source) throws NoSuchAlgorithmException {
		return HexUtil.toHex(md5Digest(source));
	}
}
