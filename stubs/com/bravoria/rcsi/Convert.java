// Stand-in for the host's API: casts a COM object to one of its interfaces.
package com.bravoria.rcsi;

public class Convert {

	// The object as that type, or null where it is not one.
	public static Object to(Class<?> type, Object object) {
		return type.isInstance(object) ? object : null;
	}
}
