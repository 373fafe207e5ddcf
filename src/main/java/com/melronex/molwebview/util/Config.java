/*
 * Turns the guest name in a URL into a result page. getContent reduces the name to a number that
 * picks the gzip asset "mol/hl<number>". loadFullHtml rewrites asset paths, inserts ads and places
 * the body into result.jsp. removeAccent makes accented and plain letters score the same.
 */
package com.melronex.molwebview.util;

import android.content.Context;
import android.net.Uri;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class Config extends BaseConfig {

	/**
	 * Only the nameguest query parameter is read; css/ and images/ paths are pointed at
	 * android_asset so they resolve inside the WebView.
	 */
	public String loadDataFromUrl(String urlMol,Context con) {
		if(urlMol==null)return"";
		Uri uri = Uri.parse(urlMol);

		String nameguest = uri.getQueryParameter("nameguest");
		System.out.println("nameguest = " + nameguest);
		HashMap<String, String> replaceData = new HashMap<String, String>();
		replaceData.put("href=\"css/", "href=\"file:///android_asset/css/");
		replaceData.put("src=\"images/",
				"src=\"file:///android_asset/images/");
		String filenames = "mol/hl" + getContent(nameguest);
		return loadFullHtml(con, filenames, true, replaceData, null);

	}

	/**
	 * The file is read only when optionalHtml is null or empty; the finished body replaces every
	 * "###" in result.jsp.
	 */
	private String loadFullHtml(Context con, String filenames, boolean isGzip,
			HashMap<String, String> replaceData, String optionalHtml) {
		logFirebase(con, filenames);
		String body = "";
		if (optionalHtml == null || optionalHtml.length() == 0) {
			System.out.println("filenames = " + filenames);
			if (isGzip) {
				body = new Utils().ReadFromfileGzip(filenames, con);

			} else {
				body = new Utils().ReadFromfile(filenames, con);
			}

			System.out.println("body = " + body);
		} else {
			body = optionalHtml;
		}

		String result_html = new Utils().ReadFromfile("result.jsp", con);
		System.out.println("result = " + result_html);
		// "#head" puts its value before the body, "#end" puts it after, and any other key is
		// replaced literally; HashMap order is unspecified, so replacements that overlap may run
		// in any order.
		for (Map.Entry<String, String> entry : replaceData.entrySet()) {
			if (entry.getKey().equals("#head")) {
				body = entry.getValue() + body;
			} else if (entry.getKey().equals("#end")) {
				body += entry.getValue();
			} else {
				body = body.replace(entry.getKey(), entry.getValue());
			}
		}

		// A body that is blank once trimmed is replaced by a not-found message before the ads go
		// in.
		String rs = result_html.replace(
				"###",
				insertAds(body.trim().length() == 0 ? (("<h2>" + "Dữ liệu không tồn tại!" + "</h2>"+ "<br /> Bạn vui lòng kiểm tra lại dữ liêu nhập vào thật chính xác nhé!!"))
						: (" <center><h1>\nKẾT QUẢ</h1></center>" + body),con));
		System.out.println("rs.length() = " + rs.length());
		return rs;

	}

	/**
	 * Returns a new empty map on every call.
	 */
	public static final HashMap<String, String> getMainDataFill() {
		HashMap<String, String> h = new HashMap<String, String>();
		return h;
	}

	// sums the letter values (a..i = 1..9, repeating) and folds a two-digit sum into its digit sum
	public static String getContent(String input) {

		String[] key= new String[26];
		for (int i = 0; i < key.length; i++) {
			key[i] = "abcdefghijklmnopqrstuvwxyz".charAt(i) + "";
		}
		Map<String, Integer> letterValues = new HashMap<String, Integer>();
		int count = 0;
		for (int i = 0; i < key.length; i++) {
			count++;
			letterValues.put(key[i], count);
			// Resetting after 9 gives a..i = 1..9, j..r = 1..9 and s..z = 1..8.
			if (count == 9) {
				count = 0;
			}
		}
		String content = removeAccent(input);
		content = content.toLowerCase();
		content=content.replace(" ","");

		String[] contents = new String[content.length()];
		for (int i = 0; i < contents.length; i++) {
			contents[i] = String.valueOf(content.charAt(i));
		}

		int sum = 0;
		// Characters with no value add nothing; these include digits and đ, which NFD does not
		// decompose. "hello" sums to 8+5+3+3+6 = 25.
		for (int i = 0; i < contents.length; i++) {
			if (letterValues.get(contents[i]) != null) {
				sum += letterValues.get(contents[i]);
			}
		}

		// The digits are summed only once, so 25 becomes 7 but 99 becomes 18.
		if (sum > 9) {
			String[] sos = new String[(sum + "").length()];
			for (int i = 0; i < sos.length; i++) {
				sos[i] = ("" + (sum + "").charAt(i));
			}
			sum = 0;
			for (int i = 0; i < sos.length; i++) {
				System.out.println("--" + sos[i]);
				if (!sos[i].trim().isEmpty())
					try {
						sum += Integer.parseInt(sos[i]);
					} catch (Exception e) {
						e.printStackTrace();
					}
			}

		}

		// A name with no letters sums to 0 and is mapped to "1".
		if (sum == 0) {
			return "1" ;

		} else {
			return sum + "";
		}

	}
	// ham loc dau tieng viet

	public static String removeAccent(String s) {
		String decomposed = Normalizer.normalize(s, Normalizer.Form.NFD);
		Pattern p = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
		return p.matcher(decomposed).replaceAll("");
	}
}
