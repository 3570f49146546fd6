// Stand-in for the host's API: the preferences of one domain, which the add-in hands the host
// and the stand-in host does not read.
package com.bravoria.hshell.ratltool;

public class RSPreferences {

	public RSPreferences(String domain) {
		super();
	}
}
