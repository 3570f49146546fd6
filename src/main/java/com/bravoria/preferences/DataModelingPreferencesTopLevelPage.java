/*
 * Preference page that hands its add-in and both services to PreferencesPage, adding nothing else.
 */
package com.bravoria.preferences;

public class DataModelingPreferencesTopLevelPage extends PreferencesPage {

	DataModelingPreferencesTopLevelPage(
		PreferencesAddin addin,
		ModelServices modelServices,
		ProfileEditingService profileEditingService) {
		super(addin, modelServices, profileEditingService);
	}

}
