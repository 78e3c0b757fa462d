package ixrovik.tools.utils;

import android.content.Context;

public class ProviderUtil{
	/**
	 * Authority is the package name plus ".provider" and must match the manifest provider
	 * declaration.
	 */
	public static String getFileProviderName(Context context){
		return context.getPackageName()+".provider";
	}
}
