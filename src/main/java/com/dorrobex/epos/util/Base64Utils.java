/*
 * Wraps Android's Base64 codec: encoding gives one unbroken line, while decoding takes the default
 * form, with line breaks allowed.
 */
package com.dorrobex.epos.util;

import android.util.Base64;

public class Base64Utils {

	/**
	 * 编码为一行 Base64 文本的字节
	 */
	public static byte[] encode(byte[] data) {
		return Base64.encode(data, Base64.NO_WRAP);
	}

	/**
	 * 解码 Base64 文本
	 */
	public static byte[] decode(String base64) {
		return Base64.decode(base64, Base64.DEFAULT);
	}
}
