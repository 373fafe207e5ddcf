/*
 * Pins Config.getContent's number for a Vietnamese letter, a long name, and names mixing digits,
 * punctuation and spaces.
 */
package com.melronex.molwebview.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigTest {
	@Test
	public void getContentRules() {
		assertEquals("5", Config.getContent("Ễ"));
		assertEquals("19", Config.getContent("i".repeat(22) + "a"));
		assertEquals("2", Config.getContent("b1!đ"));
		assertEquals("1", Config.getContent("123 đ"));
	}
}
