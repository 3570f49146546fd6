/*
 * Adapts a PreferencesPage to an RSControl host. The constructor initializes the control from the
 * host's SWT composite when one exists, and from its native handle otherwise. create() later gives
 * the parent composite to the page and builds the page's contents into it.
 */
package com.bravoria.preferences;

import com.bravoria.hshell.ratltool.RSControl;
import com.bravoria.rcsi.IRSControl;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class BaseLevelPreferencePage extends RSControl {
	
	private PreferencesPage preferences = null;
	
	// Default constructor
	public BaseLevelPreferencePage() {
		super();
	}
	
	/**
	 * Any exception, including one from a null rsControl, is printed and swallowed, which leaves
	 * the control uninitialized.
	 */
	public BaseLevelPreferencePage(IRSControl rsControl, PreferencesPage preferencesArg){
		super();
		preferences = preferencesArg;
		try {
			if (rsControl.HasControl()) {
				initialize((Composite)rsControl.GetControl());
			} else {
				initialize(rsControl.GetHandle());
			}
		} catch (Exception e) {
			System.err.println("BaseLevelPreferencePage::BaseLevelPreferencePage" + e.getLocalizedMessage());
		e.printStackTrace();
		}
	}
	
	public Control create(Composite parent){
		try {	
			// The composite must be set before createContents, which builds into it. With the
			// default constructor, preferences stays null, so this throws and is only logged.
			preferences.setComposite(parent);
			parent.setLayout(new GridLayout());
			preferences.createContents();
			
		} catch (Exception e) {
			System.err.println("BaseLevelPreferencePage::create " + e.getLocalizedMessage());
			e.printStackTrace();
		}
		return parent;
	}
}
