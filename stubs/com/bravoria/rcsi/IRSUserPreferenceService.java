// Stand-in for the host's API: the service that keeps preference pages for the options dialog.
package com.bravoria.rcsi;

public interface IRSUserPreferenceService {

	void AddPreferencePage(IRSGuid category, IRSUserPreferenceDialog[] pages);
}
