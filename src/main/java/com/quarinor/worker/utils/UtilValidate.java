package com.quarinor.worker.utils;

import android.util.Patterns;

import com.android.agm.lib.base.utils.UtilString;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证工具，扩展自{@link android.util.Patterns}的
 * 
 * @see android.util.Patterns
 */
public class UtilValidate {
	/**
	 * 判断是否是邮箱
	 * 
	 * @param email
	 *            待验证的字符串
	 * @return true/false 验证通过/验证未通过
	 * @see android.util.Patterns#EMAIL_ADDRESS
	 */
	public static boolean isEmail(final String email) {
		// Blank input is rejected before any regex runs.
		if (UtilString.isBlank(email)) {
			return false;
		}
		Pattern pattern = Patterns.EMAIL_ADDRESS;
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	/**
	 * 判断是否是电话
	 * 
	 * @param phone
	 *            待验证的字符串
	 * @return true/false 验证通过/验证未通过
	 * @see android.util.Patterns#PHONE
	 */
	public static boolean isPhone(final String phone) {
		if (UtilString.isBlank(phone)) {
			return false;
		}
		Pattern pattern = Patterns.PHONE;
		Matcher matcher = pattern.matcher(phone);
		// As with isEmail, the whole text must be the phone number.
		return matcher.matches();
	}

	/**
	 * 判断是否是IP地址
	 * 
	 * @param address
	 *            待验证的字符串
	 * @return true/false 验证通过/验证未通过
	 * @see android.util.Patterns#IP_ADDRESS
	 */
	public static boolean isIpAddress(final String address) {
		if (UtilString.isBlank(address)) {
			return false;
		}
		Pattern pattern = Patterns.IP_ADDRESS;
		Matcher matcher = pattern.matcher(address);
		// The whole text must match, so text merely containing an IP address fails.
		return matcher.matches();
	}

	/**
	 * 判断是否是网址
	 * 
	 * @param url
	 *            待验证的字符串
	 * @return true/false 验证通过/验证未通过
	 * @see android.util.Patterns#WEB_URL
	 */
	public static boolean isWebUrl(final String url) {
		if (UtilString.isBlank(url)) {
			return false;
		}
		Pattern pattern = Patterns.WEB_URL;
		Matcher matcher = pattern.matcher(url);
		// The whole text must match, so text that merely contains a URL fails.
		return matcher.matches();
	}

}
