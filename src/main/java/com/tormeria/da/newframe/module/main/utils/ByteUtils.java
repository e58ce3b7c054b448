/*
 * Converts between hex text, bytes and strings. It turns bytes into lowercase two-digit hex and
 * back, turns strings into hex through char codes, GBK bytes or UTF-8 \x pairs, and turns single
 * hex numbers or bytes into ints and back. The helpers are static and share only the read-only
 * digit table.
 */
package com.tormeria.da.newframe.module.main.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ByteUtils {
	private static final String[] hexArray = { "0", "1", "2", "3", "4", "5",
		"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * Upper-cases the input first, then packs each character pair into one byte, so "0aFF" gives
	 * {0x0A, (byte) 0xFF}. An odd last character is dropped, and a non-hex character makes
	 * charToByte return -1, which yields a wrong byte without any exception.
	 */
	public static byte[] hexStringToBytes(String hexString) {
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		hexString = hexString.toUpperCase();
		int length = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[length];
		for (int i = 0; i < length; i++) {
			int pos = i * 2;
			d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		return d;
	}

	//大端方式字节转十六进制
	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder();
		if (src == null || src.length <= 0) {
			return null;
		}
		// Masking with 0xFF maps a negative byte into 0 to 255, and a single hex digit gets a
		// leading 0, so {0x0A, -1} becomes "0aff".
		for (byte aSrc : src) {
			int v = aSrc & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}
	
	/**
	 * Appends each char code in hex with no padding. "AB" gives "4142", but a char below 0x10
	 * gives a single digit.
	 */
	public static String stringToHexString(String s)  
	{  
		String str="";  
		for (int i=0;i<s.length();i++)  
		{  
			int ch = (int)s.charAt(i);  
		    String chHex = Integer.toHexString(ch);  
		    str = str + chHex;  
		}  
		return str;  
	}  
		
	private static byte charToByte(char c) {
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	/**
	 * Decodes the hex pairs as GBK. A pair that fails to parse leaves a 0 byte, and if the
	 * decoding itself throws, the method returns the hex with its spaces removed.
	 */
	public static String hexStringToString(String s) {
		if (s == null || s.equals("")) {
			return null;
		}
		s = s.replace(" ", "");
		byte[] baKeyword = new byte[s.length() / 2];
		for (int i = 0; i < baKeyword.length; i++) {
			try {
				baKeyword[i] = (byte) (0xff & Integer.parseInt(
						s.substring(i * 2, i * 2 + 2), 16));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			s = new String(baKeyword, "gbk");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return s;
	}

	/**
	 * Writes each UTF-8 byte as \x and two digits, so "A" gives \x41. The %0Nx width keeps leading
	 * zero bytes that BigInteger would drop.
	 */
	public static String str2Hex(String str) throws UnsupportedEncodingException {
		byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
		BigInteger bi = new BigInteger(1, bytes);
		char[] temp = (bytes.length == 0 ? "" : String.format("%0" + (bytes.length * 2) + "x", bi)).toCharArray();
		StringBuilder tempStr = new StringBuilder();
		for (int i = 0; i < temp.length; i++) {
			tempStr.append("\\x");
			tempStr.append(temp[i]);
			tempStr.append(temp[++i]);
		}

		return tempStr.toString();
	}

	/**
	 * Undoes str2Hex. The text before the first backslash is discarded, and each piece such as
	 * "x41" becomes "0x41" for Integer.decode, which gives 65.
	 */
	public static String hex2Str(String hex) throws UnsupportedEncodingException {
		final String[] strings = hex.split("\\\\");
		final byte[] buffer = new byte[strings.length-1];
		for (int i = 1; i < strings.length; i++) {
			buffer[i-1] = Integer.decode("0" + strings[i]).byteValue();
		}

		return new String(buffer, StandardCharsets.UTF_8);
	}

	/**
	 * Skips a two-character prefix and reads uppercase digits only, so "0x1F" is 1*16 + 15 = 31. A
	 * lowercase letter isn't in the map, and unboxing its null throws a NullPointerException.
	 */
	public static int convertNum(String num){
		int result = 0;
		String[] st = new String [] {"A","B","C","D","E","F"};
		Map<String,Integer> map = new HashMap<String, Integer>();
		for(int i = 0;i <= 9;i++){
			map.put(""+i, i);
		}
		for(int i = 10;i <= 15;i++){
			map.put(st[i-10], i);
		}
		String[] element = new String[num.length()];
		for(int i = 0;i <= num.length()-1;i++){
			element[i] = num.substring(i, i+1);
		}
		// the first two characters (the "0x" prefix) are skipped
		for(int i = 2;i <= element.length-1;i++){
			result += map.get(element[i])*Math.pow(16, element.length-1-i);
		}
		return result;
	}
	public static final String byteToHex(int b) {
		// Lifts a negative byte into 0 to 255, so -1 becomes 255 and prints "ff".
		if (b < 0)
			b += 256;
		int hexi = b / 16;
		int hex0 = b % 16;
		return hexArray[hexi] + hexArray[hex0];
	}

}
