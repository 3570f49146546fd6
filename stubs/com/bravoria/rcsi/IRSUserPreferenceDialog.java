// Stand-in for the host's API: a preference page, as the host's options dialog calls it.
package com.bravoria.rcsi;

import com.bravoria.hshell.ratltool.RSPreferences;

import org.eclipse.swt.widgets.Event;

public interface IRSUserPreferenceDialog {

	void Display(IRSControl control);

	void Apply();

	void Initialize(byte[] data, int length, int flags);

	int TranslateAccelerator(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6);

	RSPreferences getPreferences();

	void handleEvent(Event event);
}
