/*
 * Turns HTML into the page a WebView shows and logs what was viewed. insertAds splits the page on
 * a regular expression kept in shared preferences and places stored ad snippets through
 * calcInsert. At most one ad entry that names a package is used per call, and only if
 * isPackageExisted finds that package installed or the name is the wildcard "all.all.all".
 */
package com.melronex.molwebview.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hlofficial.boitenthansoaicap.R;

import java.util.List;

public class BaseConfig {
	public static final String                   SEND_MESSAGE             = "sample-publisher.example";
    public static final String URL_HOME_HEAD="file:///android_asset/index_head.jsp";
    public static final String URL_HOME_END=  "file:///android_asset/index_end.jsp";
	/**
	 * Logs a view-item event with the app name as category and the path minus every "mol/" as name
	 * and id, so "mol/hl7" is logged as "hl7"; exceptions are dropped so page loading goes on.
	 */
	protected void logFirebase(Context context,
							   String urlMol) {
		if (context == null | urlMol == null) return;
		try {

			Bundle bundle = new Bundle();

			bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, context.getString(R.string.app_name));
			bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, urlMol.replace("mol/", ""));
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID, urlMol.replace("mol/", ""));

			FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
		} catch (Exception e) {
		}
	}
	/**
	 * Changes and returns the same array; a pos it does not recognise leaves the array as it is.
	 */
	private String[] calcInsert(String[] as, String pos,
			String adsContent) {
		if (pos.equals("head")) {
			as[0] = adsContent + as[0];
		} else if (pos.equals("end")) {
			as[as.length - 1] += adsContent;
		} else if (pos.equals("center")) {
			as[as.length / 2] = adsContent + as[as.length / 2];
		} else if (pos.matches("\\d")) {
			int posInt = Integer.parseInt(pos);
			// Only one digit matches here, and an index past the end appends instead: with 3
			// pieces, "7" appends to piece 2.
			if (posInt >= as.length) {
				as[as.length - 1] += adsContent;
			} else {
				as[posInt] = adsContent + as[posInt];
			}
		} else if (pos.contains("length")) {
			// evaluate an expression such as "length-1" or "length/2" from left to right
			pos = pos.replace("length", as.length + "");
			// The text now starts with a number, so signs[0] is empty and signs[i] is the operator
			// before operand i: with 5 pieces, "length-1" becomes "5-1", which gives index 4.
			String[] signs = pos.split("[0-9]+");
			String[] signsSplit = pos.split("[+-/]");

			int agregate = Integer.parseInt(signsSplit[0]);
			for (int i = 1; i < signsSplit.length; i++) {
				switch (signs[i]) {
					case "+" :
						agregate =agregate+ Integer.parseInt(signsSplit[i]);
						break;
					case "-" :
						agregate =agregate- Integer.parseInt(signsSplit[i]);
						break;
					case "/" :
						agregate =agregate/Integer.parseInt(signsSplit[i]);
						break;
				}
					
			}
			System.out.println("agregate = " + agregate);
			if (agregate >= as.length) {
				as[as.length - 1] += adsContent;
			} else {
				as[agregate] = adsContent + as[agregate];
			}

		}
		return as;
	}
	/**
	 * Returns html unchanged when no regex or no ads are stored; otherwise split drops the matched
	 * separators and the pieces are joined back without them.
	 */
	protected String insertAds(String html,Context con){
		SharedPreferences settings= con.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		String adRegex= settings.getString("mol-ads-regex", "");
		System.out.println("adRegex = "+adRegex);
		String[] ads = Utils.loadArray("mol-ads-content", con);
		if(adRegex.length()>0&&ads.length>0){
			String[] as=html.split(adRegex);
			System.out.println("as size= "+as.length);
			boolean isOneTime=true;
			// Entries run from last to first, so the package entry latest in the stored list takes
			// the single package slot.
			for (int i = ads.length - 1; i >= 0; i--) {

				String value =ads[i];
				System.out.println("ads = "+ads[i]);
				if (value.contains("#")) {
					String[] temp = value.split("#", 2);
					String pos=temp[0] ;
					String content=temp[1];
					// pos can be "head", "end", "center", "lengthX", "X", 
					
					if (pos
							.equals("head")
							| pos.equals("end")
									| pos.equals("center") | pos.matches("\\d")
									|pos.contains("length")) {

						as = calcInsert(as, pos, content);

						// if to insert ads follow packet
					} else if (pos
							.matches("^([A-Za-z]{1}[A-Za-z\\d_]*\\.)*[A-Za-z][A-Za-z\\d_]*$")) {
						System.out
								.println("#ad with packet: " + pos);
						boolean isExist=isPackageExisted(pos, con);
						
						if ((pos.equals("all.all.all")|isExist) & isOneTime) {
							// A package entry's content holds its own "position#snippet" pair,
							// which is split again.
							String[] temp2 = content.split("#", 2);
							as= calcInsert(as, temp2[0],
									temp2[1]);
							isOneTime=false;
						}
					}

				}

			}
			 html="";
			for (String s : as) {
				html+=s;
			}
			System.out.println("html = "+html);
		}
		return html;
	} 
	public boolean isPackageExisted(String targetPackage, Context con){  
	    List<ApplicationInfo> packages;  
	    PackageManager pm;  
	    pm = con.getPackageManager();  
	    packages = pm.getInstalledApplications(0);  
	    for (ApplicationInfo packageInfo : packages) {  
	        if(packageInfo.packageName.equals(targetPackage))  
	            return true;  
	    }  
	    return false;  
	}  
	/**
	 * 5 gives "05" and 12 gives "12".
	 */
	public static String dayToString(int date) {
		if (date < 10) {
			return "0" + date;
		} else {
			return date + "";
		}
	}

	public static String dayToString(String date) {
		// "5" and "05" both give "05"; text that is not a number throws NumberFormatException.
		int dateNum = Integer.parseInt(date);
		if (dateNum < 10) {
			return "0" + dateNum;
		} else {
			return dateNum + "";
		}
	}
}
