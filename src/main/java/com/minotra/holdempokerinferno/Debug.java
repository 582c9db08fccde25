package com.minotra.holdempokerinferno;

/**
 * Trace lines on standard output.
 */
public class Debug {

	public static void traceIn(String s) {
		System.out.println(s);
	}

	public static void traceOut(String s) {
		System.out.println(s);
	}
}
