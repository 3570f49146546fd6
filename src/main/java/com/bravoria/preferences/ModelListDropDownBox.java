/*
 * Builds a labelled, read-only combo listing the open model files whose root UML model has exactly
 * the Data Modeler profile applied. The default-settings entry is placed first and selected.
 * Construction runs inside a model-server action that startAction opens and completeAction((byte)
 * 0) closes on the same second client. Picking an entry turns the name back into a file name and
 * rebinds the page's property grid to that model's tagged value set.
 */
package com.bravoria.preferences;

import com.bravoria.rcsi.Convert;
import com.bravoria.rosepkg.IRoseModelFiles;
import com.bravoria.rosepkg.IRoseModelHandler;
import com.bravoria.uml70.IUMLModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

///////////////////////////////////////////////////////////////////////////////
//	ModelListDropDownBox
///////////////////////////////////////////////////////////////////////////////
public class ModelListDropDownBox implements SelectionListener {
	
	private Combo 					m_comboBox;
	private Composite 				m_composite;
	private Label 					m_label;
	private PreferencesAddin 		m_provider;
	private PreferencesPage 		m_preferencePage;
	private IRoseModelFiles 		m_modelFiles;
	private IRoseModelHandler 		m_modelHandler;
	
	/**
	 * Applied-profiles string that a model must equal exactly to appear in the list.
	 */
	public static final String DATA_MODELER = "Data Modeler"; 
	
///////////////////////////////////////////////////////////////////////////
//	Constructors
///////////////////////////////////////////////////////////////////////////

	ModelListDropDownBox(Composite parent, PreferencesPage preferencePage, IRoseModelHandler roseModelHandler) {
		super();
		
		try {
			
			// Opens an undo interval and an action on the second model-server client. The
			// completeAction((byte) 0) call at the end of the constructor closes them.
			preferencePage.getModelServices().startAction();
		
			// Assign preference page to member
			m_preferencePage = preferencePage;
			// Use the supplied IRoseModelHandler
			m_modelHandler = roseModelHandler;
			// Get the model files known to the handler
			m_modelFiles = m_modelHandler.getModelFiles();
			
			GridLayout gl = new GridLayout();
			gl.numColumns = 2;
			gl.horizontalSpacing = 0;
			gl.verticalSpacing = 0;
			gl.marginHeight = 0;
			m_composite = new Composite(parent,1024);
			m_label = new Label(m_composite,SWT.NONE);
			m_label.setText(PreferencePageConstants.MODEL_LIST_LABEL);
			
			m_comboBox = new Combo(m_composite, SWT.READ_ONLY);
			m_comboBox.addSelectionListener(this);
			
			m_comboBox.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			
			// The listener is already attached, but SWT add and select calls raise no selection
			// event, so building the list does not bind the grid.
			loadModelList();
			
			m_composite.setLayout(gl);
			
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			m_composite.setLayoutData(gd);			
			
			preferencePage.getModelServices().completeAction((byte) 0);
			
		} catch (Exception e) {
			System.err.println("ModelListDropDownBox::ctor" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}
	
///////////////////////////////////////////////////////////////////////////
//	Utilities
///////////////////////////////////////////////////////////////////////////

	private void loadModelList() {
		try {
			String modelName;
			IUMLModel umlModel = null;
			// Model file collections are 1-based, so count runs from 1 through getCount(). With no
			// files, only the default entry is added.
			for (int count=1; count < (m_modelFiles.getCount()+1); count++){
				modelName = m_modelFiles.Item(count).getName();
				// To determine if the applied profiles is Data Modeler.
				umlModel = (IUMLModel) Convert.to(IUMLModel.class, m_modelFiles.Item(count).getModel().getRoot());
				// The whole applied-profiles string is compared, so a model with other or
				// additional profiles is skipped.
				if ((umlModel != null) && (null != umlModel.getAppliedProfiles()) && (((umlModel.getAppliedProfiles()).equals(DATA_MODELER)))) {
					// Strips the last four characters, the extension, so "Sales.mdx" becomes
					// "Sales". A name shorter than four characters throws, which ends the loop and
					// also skips adding the default entry.
					modelName = modelName.substring(0,(modelName.length() - 4));
					m_comboBox.add(modelName);
				}
			}
			// Add "Defaults for New Models" to the beginning of the list
			m_comboBox.add(PreferencePageConstants.DEFAULT_MODEL_NAME, 0);
			// Select default model
			m_comboBox.select(0);
		} catch (Exception e) {
			System.err.println("ModelListDropDownBox::loadModelList" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}

	public void widgetDoubleSelected(SelectionEvent event) {
		widgetSelected(event);
	}
	
	public void widgetSelected(SelectionEvent event) {
		String modelName = getCurrentText();
		// Reverses the trimming in loadModelList: "Sales" becomes "Sales.mdx", while the default
		// entry passes unchanged.
		String modelFileName = modelName.equals(PreferencePageConstants.DEFAULT_MODEL_NAME) ? modelName : modelName + ".mdx";
		// Replaces the grid's contents with the chosen model's tagged value set, looked up with
		// the page's profile model, set name and profile-model name.
		m_preferencePage.getPropertyGrid().bind(
			m_preferencePage.getProfileEditingService().getTaggedValueSet(
				m_preferencePage.getProfileModel(),
				modelFileName, 
				m_preferencePage.getAssociatedTVSName(), 
				m_preferencePage.getProfileModelNameWithinProfileModel()));
	}

	public String getCurrentText() {
		return m_comboBox.getText();
	}
	
	public ModelListDropDownBox getModelListDropDownBox() {
		return this;
	}
	
	/**
	 * Default selection is ignored, so only widgetSelected and widgetDoubleSelected rebind the
	 * grid.
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
	}	
}
