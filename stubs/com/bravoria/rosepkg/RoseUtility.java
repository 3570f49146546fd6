// Stand-in for the host's API: finds the installed profiles where the host was told they are,
// the system property bravoria.profiles, by default the samples' folder.
package com.bravoria.rosepkg;

import com.bravoria.rms.IRMSSession;

import java.io.File;

public class RoseUtility implements IRoseUtility {

	public String ProfileInstallLocation(String profileName, IRMSSession session) {
		return new File(System.getProperty("bravoria.profiles", "stubs/samples"), profileName + ".mdx").getPath();
	}
}
