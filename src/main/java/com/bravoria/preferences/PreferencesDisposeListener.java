package com.bravoria.preferences;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

/**
 * On dispose of the page widget, closes the action and undo interval that startAction opened on
 * the second client.
 */
class PreferencesDisposeListener implements DisposeListener {
	
	private ModelServices m_modelServices;
	
	PreferencesDisposeListener(ModelServices modelServices){
		super();				
		// Assign the model services to the member for further reference
		m_modelServices = modelServices;
	}
	public void widgetDisposed(DisposeEvent event){
		// Complete the pending action of the second model server client
		m_modelServices.closeConnection2();
	}
}
