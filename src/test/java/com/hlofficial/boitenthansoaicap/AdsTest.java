/*
 * Robolectric tests of how ad rules in shared preferences change the result page for a name.
 * storeRule writes the split pattern under mol-ads-regex, then the entries under
 * mol-ads-content_<i> with their count. It uses commit, which writes synchronously, so the next
 * start() sees the rule. Each test then submits a name through MainActivityTest's helpers. Entries
 * take the form position#text or package#position#text, and the expected strings pin where each
 * one lands.
 */
package com.hlofficial.boitenthansoaicap;

import static com.hlofficial.boitenthansoaicap.MainActivityTest.shown;
import static com.hlofficial.boitenthansoaicap.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The result body is " <center><h1>\nKẾT QUẢ</h1></center>" + page; the rules split it at "\n". */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * The reading expected for the name used throughout, which MainActivityTest shows is number
	 * 12.
	 */
	private static final String READING = "<p>Thấu hiểu: biết nhìn sự việc từ nhiều phía, sẵn lòng hy sinh.</p>";

	/** Stores a rule the way the README says. */
	private static void storeRule(String regex, String... entries) {
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
				.putString("mol-ads-regex", regex).putInt("mol-ads-content_size", entries.length);
		for (int i = 0; i < entries.length; i++) {
			editor.putString("mol-ads-content_" + i, entries[i]);
		}
		editor.commit();
	}

	@Test
	public void adsLandAtTheirPositions() throws Exception {
		// Expected result: head and 0 both go before the body, the \n after <h1> is replaced by
		// the center text, and length/2+1 and 9 fall between later pieces. The end text comes
		// last.
		storeRule("\n", "head#[H]", "end#[E]", "center#[C]", "0#[D]", "9#[9]", "length/2+1#[L]");
		assertTrue(shown(start(), "Nguyễn Văn An").contains(
				"[H][D] <center><h1>[C]KẾT QUẢ</h1></center><h2>Số 12</h2>[L]" + READING + "[9][E]"));
	}

	@Test
	public void packageEntryAppliesOnlyWhenInstalled() throws Exception {
		storeRule("\n", "all.all.all#end#[A]", "com.example.app#head#[P]");
		String page = shown(start(), "Nguyễn Văn An");
		// With a rule applied, the \n after <h1> is gone even where no entry lands. Only the
		// all.all.all entry shows, as [A] at the end.
		assertTrue(page.contains("<center><h1>KẾT") && page.contains(READING + "[A]"));

		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.app";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		page = shown(start(), "Nguyễn Văn An");
		// Once Robolectric's package manager lists com.example.app, its entry puts [P] at the head
		// and [A] is no longer appended.
		assertTrue(page.contains("[P] <center>") && page.endsWith(READING + "</body></html>\n"));
	}

	@Test
	public void withoutFullRulePageIsUnchanged() throws Exception {
		String page = shown(start(), "Nguyễn Văn An");
		assertTrue(page.contains("<h1>\nKẾT QUẢ"));
		// A pattern with zero entries must leave the page byte-for-byte unchanged.
		storeRule("\n");
		assertEquals(page, shown(start(), "Nguyễn Văn An"));
	}
}
