/*
 * Checks that loading the add-in through a host shell registers a top-level page under each of two
 * preference categories. It also checks that loading returns false and registers no page when the
 * shell offers no modelling tool.
 */
package com.bravoria.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravoria.rcsi.IRSUserPreferenceDialog;

import host.HostShell;
import host.PreferenceService;
import host.RoseApp;

import java.util.List;

import org.junit.jupiter.api.Test;

class PreferencesAddinTest {

	@Test
	void loadingRegistersEachCategorysPage() throws Exception {
		PreferenceService preferenceService = new PreferenceService();
		HostShell shell = new HostShell(new RoseApp(), preferenceService);

		assertTrue(new PreferencesAddin().Initialize(true, shell, null));

		// The category keys come from the same shell's RSGuid, whose Guid record upper-cases its
		// text, so they equal the keys the add-in registered under whatever case it used.
		List<IRSUserPreferenceDialog> dataModeling = preferenceService.getPages().get(shell.RSGuid("{DC47793C-155E-11d4-96C5-00C04F1B868B}"));
		List<IRSUserPreferenceDialog> addin = preferenceService.getPages().get(shell.RSGuid("{DC47793D-155E-11d4-96C5-00C04F1B868B}"));
		assertEquals(DataModelingPreferencesTopLevelPage.class, dataModeling.get(0).getClass());
		assertEquals(AddinPreferencesTopLevelPage.class, addin.get(0).getClass());
	}

	@Test
	void loadingFailsWhenTheModellingToolIsRefused() throws Exception {
		PreferenceService preferenceService = new PreferenceService();

		// With a null RoseApp the shell leaves the modelling tool out of its services, and any
		// QueryService for it throws IllegalArgumentException.
		assertFalse(new PreferencesAddin().Initialize(true, new HostShell(null, preferenceService), null));
		assertTrue(preferenceService.getPages().isEmpty());
	}
}
