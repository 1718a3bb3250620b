package com.renvolia.example.uc;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
