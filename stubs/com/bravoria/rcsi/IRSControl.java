// Stand-in for the host's API: the place in the options dialog that a page is shown in.
package com.bravoria.rcsi;

public interface IRSControl {

	boolean HasControl();

	// The SWT Composite that the host hands over.
	Object GetControl();

	// The native window's handle.
	int GetHandle();
}
