/*
 * Checks CommonUtils.isValidPasswordLoose: "abc123" passes, while digits only, letters only, 5
 * characters ("abc12") and 17 characters ("abc1234567890defg") all fail.
 */
package com.obtanex.fanglue.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The password rule that registering and changing the login password check. */
public class CommonUtilsTest {

	@Test
	public void passwordNeedsSixToSixteenOfMixedKinds() {
		assertTrue(CommonUtils.isValidPasswordLoose("abc123"));
		assertFalse(CommonUtils.isValidPasswordLoose("123456"));
		assertFalse(CommonUtils.isValidPasswordLoose("abcdef"));
		assertFalse(CommonUtils.isValidPasswordLoose("abc12"));
		assertFalse(CommonUtils.isValidPasswordLoose("abc1234567890defg"));
	}
}
