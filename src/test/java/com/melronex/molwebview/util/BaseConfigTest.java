/*
 * Checks that BaseConfig.dayToString pads single-digit days to two digits from an int or a numeric
 * string, and that non-numeric text throws NumberFormatException.
 */
package com.melronex.molwebview.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class BaseConfigTest {
	@Test
	public void dayToStringPadsBelowTenOnly() {
		assertEquals("07", BaseConfig.dayToString(7));
		assertEquals("12", BaseConfig.dayToString(12));
		assertEquals("07", BaseConfig.dayToString("7"));
		assertEquals("10", BaseConfig.dayToString("10"));
		assertThrows(NumberFormatException.class, () -> BaseConfig.dayToString("x"));
	}
}
