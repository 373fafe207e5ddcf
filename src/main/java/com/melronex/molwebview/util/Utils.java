/*
 * Helpers that read app data. loadArray rebuilds a string array from the private preferences file,
 * where it is kept as a count plus one key per index. The two ReadFromfile methods open an asset,
 * plain or gzip-compressed, and pass the stream to readAll for UTF-8 text. Any failure becomes an
 * empty string, so callers can't tell a missing asset from an empty one.
 */
package com.melronex.molwebview.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public class Utils {
	/**
	 * Reads the array stored in "MyPrefsFile" as name + "_size" (int) and name + "_0",
	 * name + "_1", ... (strings). Nothing stored gives an empty array.
	 */
	public static String[] loadArray(String name, Context con) {
		SharedPreferences settings = con.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		// A missing size key gives length 0, and an index whose string is absent becomes "" rather
		// than null.
		String[] array = new String[settings.getInt(name + "_size", 0)];
		for (int i = 0; i < array.length; i++) {
			array[i] = settings.getString(name + "_" + i, "");
		}
		return array;
	}

	/** The UTF-8 text of the asset, or "" when it can't be read. */
	public String ReadFromfile(String path, Context con) {
		try (InputStream in = con.getAssets().open(path)) {
			return readAll(in);
		} catch (Exception e) {
			return "";
		}
	}

	/** The text of the gzip asset, or "" when it can't be read. */
	public String ReadFromfileGzip(String path, Context con) {
		// GZIPInputStream reads the gzip header in its constructor, so an asset that is not gzip
		// fails here and yields "".
		try (InputStream in = new GZIPInputStream(con.getAssets().open(path))) {
			return readAll(in);
		} catch (Exception e) {
			return "";
		}
	}

	private static String readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		// Decoding once at the end keeps a multi-byte UTF-8 character intact when it is split
		// across two reads.
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
