/*
 * Provides a preferences page that edits two tag defaults in a tagged value set, either in a
 * chosen open model or in the profile model used as the default for new models. The constructor
 * stores the services and resolves the profile install path. Display wraps the host control in a
 * BaseLevelPreferencePage. createContents must run after setComposite; it loads the profile model
 * and builds the model drop-down and the PropertyGrid. Apply writes the grid's values into the set
 * of the selected model and saves that model. Failures in each entry point are logged rather than
 * rethrown.
 */
package com.bravoria.preferences;

import com.linar.jintegra.Variant;
import com.bravoria.hshell.ratltool.RSPreferences;
import com.bravoria.rcsi.Convert;
import com.bravoria.rcsi.IRSControl;
import com.bravoria.rcsi.IRSUserPreferenceDialog;
import com.bravoria.rms.IRMSModel;
import com.bravoria.rosepkg.IRoseUtility;
import com.bravoria.rosepkg.RoseUtility;
import com.bravoria.uml70.IUMLModel;
import com.bravoria.uml70.IUMLProfile;
import com.bravoria.uml70.IUMLTaggedValueSet;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

public class PreferencesPage implements IRSUserPreferenceDialog
{
    // The following represents the UI elements.
    protected Composite m_composite = null;
    /**
     * The current text of this drop-down is either an open model name or DEFAULT_MODEL_NAME. Both
     * createContents and Apply read it to decide which tagged value set to use.
     */
    private ModelListDropDownBox m_modelList;
    
    /**
     * Set only by createContents, so it is null before that runs, and Apply dereferences it.
     */
    private PropertyGrid m_propertyGrid;
    protected PreferencesAddin m_provider = null;
    
  	// Used to access Rose COM interfaces and services.
    protected ModelServices m_modelServices = null;
    protected ProfileEditingService m_profileEditingService = null;
    
    // Used to determine the context/active UI settings of the page.
    private String m_activeModelName;
    private String m_associatedTaggedValueSetName;
    /**
     * Stays null if setProfilePathName catches an exception; createContents loads the profile
     * model from it and the default branch of Apply saves to it.
     */
    private String m_associatedProfileModelPath;
    private String m_associatedProfileModelNameWithinModel;
    /**
     * Loaded in createContents and used by Apply only when the default entry is selected.
     */
    private IUMLModel m_profileModel;

    /**
     * Assignment order matters: m_modelServices must be set before setProfilePathName runs,
     * because that method asks it for the model server session.
     */
    PreferencesPage(PreferencesAddin provider,
            ModelServices modelServices,
            ProfileEditingService profileEditingService)
    {
        m_provider = provider;
        m_modelServices = modelServices;
        m_profileEditingService = profileEditingService;

        m_associatedTaggedValueSetName = PreferencePageConstants.DATA_MODELER_DATABASE_PREFERENCES_TVS_NAME;
        
        setProfilePathName();
        m_associatedProfileModelNameWithinModel = PreferencePageConstants.DATA_MODELER_PROFILE_MODEL_NAME_FOR_EXISTING_MODELS;
    }
    
    /*
     * Sets the SWT composite on which the widgets are placed.
     * This must be called before using any of the createContents facilities.
     */
    public void setComposite(Composite composite)
    {
        m_composite = composite;
    }

    /*
     * Implementation of the IRSUserPreferenceDialog interface.
     */
    public void Display(IRSControl control)
    {
        // Create the page for Rose to use.
         try
        {
            new BaseLevelPreferencePage(control, this);
            
            // m_composite must already be non-null here; if it is null, the NullPointerException
            // goes to the catch below and no dispose listener is added.
            m_composite.addDisposeListener(new PreferencesDisposeListener(m_modelServices));
        }
        catch (Exception ex)
        {
            // Failures are only printed, so the caller of Display receives no error.
            System.err.println("PreferencesPage::Display" + ex.getLocalizedMessage());
            ex.printStackTrace();
        }
    }
    
    /*
     * Implementation of the IRSUserPreferenceDialog interface.
     */
    public int TranslateAccelerator(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6)
    {
        // No accelerator keys are handled by this page.
        return 0;
    }
    
    /*
     * Create the contents of the page.
     * Given a Composite and Widget systems (controls, in this case),
     * lay them out on m_composite.
     */
    protected void createContents()
    {   
        try
        {
            // The connection is opened before any model access, and the profile model is read from
            // the path resolved in the constructor.
            m_modelServices.openConnection2();
            m_profileModel = m_modelServices.getProfileModel(m_associatedProfileModelPath);
            
            GridLayout pageLayout;
            
            pageLayout = new GridLayout();
            pageLayout.numColumns = 1;
            pageLayout.horizontalSpacing = 0;
            pageLayout.verticalSpacing = 5;
            pageLayout.marginHeight = 5;
            
            // Create the UI controls.
            m_modelList = new ModelListDropDownBox(this.m_composite, this, m_modelServices.getRoseModelHandler());
            // m_modelList is created first because the grid's initial set is fetched for whatever
            // the drop-down shows once it exists.
            m_propertyGrid = new PropertyGrid(this.m_composite, this, m_profileEditingService.getTaggedValueSet(m_profileModel,
                    m_modelList.getCurrentText(), m_associatedTaggedValueSetName, m_associatedProfileModelNameWithinModel));
    
            // Lay out the children of this composite.
            m_composite.setLayout(pageLayout);

            GridData pageData = new GridData(GridData.FILL_BOTH |
                    GridData.GRAB_VERTICAL |
                    GridData.HORIZONTAL_ALIGN_FILL |
                    GridData.VERTICAL_ALIGN_CENTER);
            
            // Make the parent composite take on the size/shape of our new layout.
            m_composite.setLayout(pageLayout);
            m_composite.setLayoutData(pageData);

            m_modelServices.completeAction((byte) 0);
        }
        catch (Exception ex)
        {
            System.err.println("PreferencesPage::createContents" + ex.getLocalizedMessage());
            ex.printStackTrace();
        }
    }
    
    /*
     * Implementation of the IRSUserPreferenceDialog interface.
     */
    public void Initialize(byte[] arg0, int arg1, int arg2)
    {}

    /*
     * Implementation of the IRSUserPreferenceDialog interface.
     */
    public void Apply()
    {
        try
        {
        	// Every exit from the try, normal or exceptional, reaches closeConnection.
        	m_modelServices.openConnection();

            IRMSModel rmsModel = null;
            IUMLProfile tvsProfile;
            IUMLTaggedValueSet tvSet;
            String savePath;
            	
	    	// A named model gets the widget values written into its own copy of the profile's set
	    	// and is saved at its RMS root path. The default entry writes into m_profileModel and
	    	// saves at m_associatedProfileModelPath.
	    	if (!m_modelList.getCurrentText().equals(PreferencePageConstants.DEFAULT_MODEL_NAME))
	    	{
		        String activeModelName;
		        IUMLModel umlModel;
	
		    	activeModelName = m_modelList.getCurrentText();
		    	
		        umlModel = m_modelServices.getIRMSModelAsUMLModel(activeModelName);
                for (byte index = 0; index < m_propertyGrid.getNumTagDefinitions(); index ++)
		    	{
		            tvsProfile = umlModel.
	                    GetProfile(m_associatedProfileModelNameWithinModel);            
		            // Here the set is looked up by unique name, whereas the grid was first filled
		            // from the set found by plain name through ProfileEditingService.
		            tvSet = (IUMLTaggedValueSet) Convert.to(IUMLTaggedValueSet.class,
	                        tvsProfile.GetTaggedValueSetCollection().
	                        GetElementByUniqueName(m_associatedTaggedValueSetName));
		            // Copies the text field into the definition at position 2 and the combo text
		            // into position 1, as their default values.
		            m_propertyGrid.setPreferences(tvSet);
		    	}  	

		        rmsModel = umlModel.GetRMSModel();
		        
		        // Saving to the model's own root path writes the change back over the model's
		        // current location.
		        savePath = rmsModel.getRootPath();		    	
		        
		        m_modelServices.completeAction((byte) 1);
		        m_modelServices.completeAction((byte) 0);

		        rmsModel.SaveAs(savePath, new Variant(""));
	    	}
	    	else
	    	{
		        // m_profileModel is null if createContents failed before loading it. The resulting
		        // exception is handled by the catch, which closes the connection and logs.
		        tvsProfile = m_profileModel.
	                GetProfile(m_associatedProfileModelNameWithinModel);
		        tvSet = (IUMLTaggedValueSet) Convert.to(IUMLTaggedValueSet.class, 
		                tvsProfile.GetTaggedValueSetCollection().
		                GetElementByUniqueName(m_associatedTaggedValueSetName));
		        m_propertyGrid.setPreferences(tvSet);
		        
		        rmsModel = m_profileModel.GetRMSModel();
		        
		        savePath = m_associatedProfileModelPath;
		        
		        m_modelServices.completeAction((byte) 1);
		        m_modelServices.completeAction((byte) 0);

		        rmsModel.SaveAs(savePath, new Variant(""));
	    	}
            
        m_modelServices.closeConnection();
        }
        catch (Exception ex)
        {
        	// Closing here too keeps the connection from staying open after a failed lookup, write
        	// or save.
        	m_modelServices.closeConnection();

            System.err.println("PreferencesPage::Apply" +
                    ex.getLocalizedMessage());
            ex.printStackTrace();
        }
    }
       
    /*
     * Accessors.
     */
    public PropertyGrid getPropertyGrid()
    {
        // Null until createContents has built the grid.
        return m_propertyGrid;
    }
    
    public IUMLModel getProfileModel()
    {
        return m_profileModel;
    }
    
    public String getAssociatedTVSName()
    {
        return m_associatedTaggedValueSetName;
    }
    
    public String getProfileModelNameWithinProfileModel()
    {
        return m_associatedProfileModelNameWithinModel;
    }
    
    /**
     * Resolves the profile's install location through IRoseUtility. On failure it prints to
     * standard output and leaves the path null, which createContents then passes to
     * getProfileModel.
     */
    private void setProfilePathName()
    {
        try
        {
            IRoseUtility utility = new RoseUtility();

            m_associatedProfileModelPath = utility.ProfileInstallLocation
                    ("Data Modeler", m_modelServices.getModelServerSession());
        }
        catch (Exception ex)
        {
            System.out.println("PreferencesPage::setProfilePathName " +
                    ex.getLocalizedMessage());
        }
    }
    
  	/*
  	 * Accessor methods.
  	 */
  	protected ModelServices getModelServices()
  	{
  	    return m_modelServices;
  	}
    
    protected ProfileEditingService getProfileEditingService()
    {
        return m_profileEditingService;
    }

    /* (non-Javadoc)
     * @see com.bravoria.rcsi.IRSUserPreferenceDialog#getPreferences()
     */
    public RSPreferences getPreferences() {
        // Each call builds a new RSPreferences for the data modeling domain; nothing is cached.
        return new RSPreferences(PreferencePageConstants.DATA_MODELING_DOMAIN_NAME); 
    }

    // Events are not handled by this page.
    public void handleEvent(Event event) {
    }

}
