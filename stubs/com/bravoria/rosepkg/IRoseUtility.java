// Stand-in for the host's API: the modelling tool's utilities.
package com.bravoria.rosepkg;

import com.bravoria.rms.IRMSSession;

public interface IRoseUtility {

	// The path of that profile's installed model file.
	String ProfileInstallLocation(String profileName, IRMSSession session);
}
