/*
 * Entry point of a shell add-in. Initialize looks up the Rose application service, builds the
 * shared ModelServices and ProfileEditingService, and registers two preference pages with the
 * user-preference service. Both pages receive the same two service instances. ModelServices reads
 * the Rose application back through getRoseApp, so m_roseApp must be set before it is constructed.
 * Finalize drops every reference.
 */
package com.bravoria.preferences;

import com.bravoria.rcsi.Convert;
import com.bravoria.rcsi.IRSAddinProvider;
import com.bravoria.rcsi.IRSComponentProvider;
import com.bravoria.rcsi.IRSGuid;
import com.bravoria.rcsi.IRSPackage;
import com.bravoria.rcsi.IRSShell;
import com.bravoria.rcsi.IRSUserPreferenceDialog;
import com.bravoria.rcsi.IRSUserPreferenceService;
import com.bravoria.rosepkg.IRoseApp;

import java.io.IOException;

public class PreferencesAddin implements IRSComponentProvider, IRSAddinProvider {

	private IRSShell m_requestor;
	private IRoseApp m_roseApp;
	private ModelServices m_modelServices;
	private ProfileEditingService m_profileEditingService;

	public boolean Initialize(boolean loading, IRSShell requestor, IRSPackage convMgr) throws IOException {
		try {
			m_requestor = requestor;
			m_roseApp = (IRoseApp) Convert.to(IRoseApp.class, m_requestor.QueryService(m_requestor.RSGuid("{27F15062-DCD1-11D2-8D39-00105A133BD7}")));
			// This must follow the m_roseApp assignment, because the ModelServices constructor
			// calls getRoseApp on this add-in.
			m_modelServices = new ModelServices(this);
			m_profileEditingService = new ProfileEditingService(this);
			addUserPreferencePages();
		} catch (Exception e) {
			// Any exception in these steps reports failure to the shell without logging. Failures
			// inside addUserPreferencePages are logged there, and Initialize still returns true.
			return false;
		}
		// Successful initialization of the addin
		return true;
	}
	
	private void addUserPreferencePages(){
		try {
			IRSUserPreferenceService userPreferenceService = (IRSUserPreferenceService) Convert.to(IRSUserPreferenceService.class, m_requestor.QueryService(m_requestor.RSGuid("{8c81a950-68c4-11d4-8df7-00b0d02cac6c}")));

			// Each page goes into a one-element array registered under its own GUID. An exception
			// during the first registration skips the second.
			IRSUserPreferenceDialog[] dataModelerPreferencePage = 
				{
					new DataModelingPreferencesTopLevelPage(
						this,
						m_modelServices,
						m_profileEditingService)
						};			

			userPreferenceService.AddPreferencePage(
				m_requestor.RSGuid("{DC47793C-155E-11d4-96C5-00C04F1B868B}"),
				dataModelerPreferencePage);
				
			IRSUserPreferenceDialog[] devStudioPreferencePage = 
				{
					new AddinPreferencesTopLevelPage(
						this,
						m_modelServices,
						m_profileEditingService)
						};			

			userPreferenceService.AddPreferencePage(
				m_requestor.RSGuid("{DC47793D-155E-11d4-96C5-00C04F1B868B}"),
				devStudioPreferencePage);

		} catch (Exception e) {
			System.err.println("PreferencesAddin::addUserPreferencePages" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}

	public void Finalize() {
		m_modelServices = null;
		m_profileEditingService = null;
		m_requestor = null;
		m_roseApp = null;
	}

	/**
	 * Returns this add-in for any GUID, ignoring the argument.
	 */
	public Object QueryService(IRSGuid serviceGuid) {
		return this;
	}
	
	public IRoseApp getRoseApp(){
		return m_roseApp;
	}
	
	public ModelServices getModelServices(){
		return m_modelServices;
	}
	
	public ProfileEditingService getProfileEditingService(){
		return m_profileEditingService;
	}
}
