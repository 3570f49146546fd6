// Stand-in for the host's API: hosts a page's contents, which create(Composite) makes.
package com.bravoria.hshell.ratltool;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class RSControl {

	public RSControl() {
		super();
	}

	public void initialize(Composite parent) {
		create(parent);
	}

	// A native window has none here: the contents get a new top-level Shell instead.
	public void initialize(int handle) {
		create(new Shell(Display.getDefault()));
	}

	public Control create(Composite parent) {
		return parent;
	}
}
