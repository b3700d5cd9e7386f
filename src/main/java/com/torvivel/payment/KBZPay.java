/*
 * Hands a signed order to an external payment app, and falls back to a download prompt when that
 * app is missing or too old. startPay checks that the target package is installed and that its
 * major version is at least SUPPORT_VERSION. It then starts the target activity with an explicit
 * intent carrying the order, its signature and signature type, plus data identifying the calling
 * app: its package name, its version name, a digest of its first signing certificate and a value
 * read from its APK's CERT.SF entry. Otherwise a dialog opens on the UI thread, and its confirm
 * button opens a download page in the browser.
 */
package com.torvivel.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.torvivel.payment.dialog.CommomDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/***
 * This class is used to startPay the app
 *
 **/
public class KBZPay {

    private static final String TAG ="KBZPay";

	private static final String KPAY_PACKAGE_NAME = "com.torvivel.kpaycustomer";
	private static final String KPAY_ACTIVITY_NAME = "com.chinasoft.kbz.ui.activity.PaymentGatewayActivity";
	/**
	 * Public result keys and codes; nothing in this class reads them.
	 */
	public static final String EXTRA_RESULT = "EXTRA_RESULT";
	public static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";
	public static final String EXTRA_FAIL_MSG = "EXTRA_FAIL_MSG";
	public static final String EXTRA_APPID = "EXTRA_APPID";
	public static final String EXTRA_MERCH_CODE = "EXTRA_MERCH_CODE";

	private static final String EXTRA_SIGN = "EXTRA_SIGN";
	private static final String EXTRA_SIGN_TYPE = "EXTRA_SIGN_TYPE";
	private static final String EXTRA_ORDER_INFO = "EXTRA_ORDER_INFO";
	private static final String EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME";

	private static final String EXTRA_PACKAGE_VERSION = "EXTRA_PACKAGE_VERSION";
	private static final String EXTRA_SIGN_KEY = "EXTRA_SIGN_KEY";
	private static final String EXTRA_DATA_KEY = "EXTRA_DATA_KEY";

	public static final int COMPLETED = 1;
	public static final int FAIL = 2;
	public static final int CANCEL = 3;

	/**
	 * Lowest accepted major version of the target app, compared against the first dot-separated
	 * part of its versionName.
	 */
	private static final int SUPPORT_VERSION = 2;


	private KBZPay(){}

    public static void startPay(Activity activity,String orderInfo,String sign,String signType){
        if(isAppInstalled(activity,KPAY_PACKAGE_NAME)){
            if(isNewAppInstalled(activity,KPAY_PACKAGE_NAME)){

                Intent intent = new Intent();
                intent.setClassName(KPAY_PACKAGE_NAME,KPAY_ACTIVITY_NAME);

                intent.putExtra(EXTRA_SIGN,sign);
                intent.putExtra(EXTRA_SIGN_TYPE,signType);
                intent.putExtra(EXTRA_ORDER_INFO,orderInfo);

                intent.putExtra(EXTRA_PACKAGE_NAME,activity.getPackageName());
                intent.putExtra(EXTRA_PACKAGE_VERSION,getVersionName(activity));
                intent.putExtra(EXTRA_SIGN_KEY,getSign(activity));
                intent.putExtra(EXTRA_DATA_KEY,getDataKey(activity));
                activity.startActivity(intent);
            }else{
            	// An installed but outdated app passes false, so the dialog shows the low-version
            	// message instead of the not-installed one.
            	comfirmDownload(activity,false);
            }
        }else{
			comfirmDownload(activity,true);
        }

    }

    /**
     * Treats any package that PackageManager can resolve as installed, regardless of its version.
     */
    private static boolean isAppInstalled(Context context,String packageName) {
    	try {
    		context.getPackageManager().getPackageInfo(packageName, 0);
    		return true;
    	} catch (PackageManager.NameNotFoundException e) {
    		return false;
    	}
    }



	/**
	 * Example: versionName "2.3.1" splits to "2", and 2 >= 2 passes, while "1.9" fails. A missing
	 * package, a null versionName or a non-numeric first part throws, and the exception is caught,
	 * giving false.
	 */
	private static boolean isNewAppInstalled(Context context, String packageName) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
			String versionName = packageInfo.versionName;
			String[] split = versionName.split("\\.");
            int parseInt = Integer.valueOf(split[0]);
			return parseInt >= SUPPORT_VERSION;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Falls back to the literal "UnknowVersionName" when the app's own package info cannot be
	 * read.
	 */
	private static String getVersionName(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return packageInfo.versionName;

		} catch (Exception e) {
		}
		return "UnknowVersionName";
	}


	/**
	 * Uses only the first signing certificate, whose bytes go through Md5.getMessageDigest;
	 * "UnknowSign" is returned when no signature is available.
	 */
	private static String getSign(Context context) {
		String packageName = context.getPackageName();
    	Signature[] sss = getRawSignature(context, packageName);
    	if (sss == null || sss.length == 0) {
    		return "UnknowSign";
    	}
    	Signature ss = sss[0];
    	byte[] byteArray = ss.toByteArray();
    	return Md5.getMessageDigest(byteArray);
	}

	/**
	 * Returns null for a null or empty package name, an unknown package or missing package info,
	 * so callers check for null before indexing. GET_SIGNATURES is what fills
	 * PackageInfo.signatures.
	 */
	private static Signature[] getRawSignature(Context context, String packageName) {
		if (packageName == null || packageName.length() == 0) {
			return null;
		}
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		if (packageInfo == null) {
			return null;
		}
		return packageInfo.signatures;
	}


	/**
	 * Reads the value from the third line of META-INF/CERT.SF in the installed APK.
	 */
    private static String getDataKey(Context context) {
    	// Stays empty unless a matching entry with a positive size is read, so an absent entry or
    	// an IOException yields an empty string.
    	String signStr = "";
    	ZipFile zipfile = null;

    	try {
			String dir = context.getApplicationInfo().sourceDir;
			zipfile = new ZipFile(dir);
            Enumeration<? extends ZipEntry> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
            	ZipEntry entry = entries.nextElement();
            	String entryName = entry.getName();
            	// Takes the first entry whose name starts with this prefix and stops scanning
            	// there, even if its size is zero or unknown (getSize returns -1 when the size is
            	// unknown).
            	if (entryName.startsWith("META-INF/CERT.SF")) {
            		long size = entry.getSize();
	            	if (size > 0) {
	            		BufferedReader br = new BufferedReader( new InputStreamReader(zipfile.getInputStream(entry)));
	            		// Skips two lines, then keeps the text after the first colon of the third
	            		// line, trimmed. For a line "Name: value " that gives "value"; a line
	            		// without a colon is kept whole, because indexOf returns -1.
	            		br.readLine();
	            		br.readLine();
	            		String dataLine = br.readLine();
 	            		signStr = dataLine.substring(dataLine.indexOf(":") + 1).trim();
                        br.close();
	            	}
	            	break;
            	}
            }
		} catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }finally{
        	// Closing in finally releases the APK file whether or not reading succeeded.
        	if(zipfile != null) {
        		try {
        			zipfile.close();
        		} catch (IOException e) {
                    Log.e(TAG, Log.getStackTraceString(e));
        		}
        	}
        }
    	return signStr;
    }


	/**
	 * Asks the user to download the KBZPay app.
	 */
	private static void comfirmDownload(final Activity context,final boolean isNotInstall) {
		// Dialogs must be created and shown on the UI thread, and startPay may be called from
		// elsewhere.
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Resources resources = context.getResources();
				//kbz style
				int id = resources.getIdentifier("common_dialog", "style", context.getPackageName());
				String message = null;
				if (isNotInstall) {
					message = resources.getString(resources.getIdentifier("app_not_find", "string",
							context.getPackageName()));
				} else {
					message = resources.getString(context.getResources().getIdentifier("app_level_low", "string",
							context.getPackageName()));
				}
				// The dialog cannot be cancelled, so confirming, which opens the download page
				// with ACTION_VIEW, is the shown way to close it.
				CommomDialog commomDialog = new CommomDialog(context, id,message, "Download");
				commomDialog.setOnConfirmListener(new CommomDialog.OnConfirmListener() {
					@Override
					public void onClick(Dialog dialog) {
						Uri uri = Uri.parse("https://wap.kbzpay.com/apk/sdk/download/");
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
				commomDialog.show();
			}
		});


	}





}
