package com.bravoria.preferences;

import com.bravoria.rcsi.Convert;
import com.bravoria.rms.IRMSModel;
import com.bravoria.rosepkg.IRoseModelFile;
import com.bravoria.uml70.IUMLModel;
import com.bravoria.uml70.IUMLProfile;
import com.bravoria.uml70.IUMLTaggedValueSet;

/**
 * Looks up the tagged value set the page edits, in either a named model or the profile model.
 */
class ProfileEditingService
{
    // Used to access solely ModelServices and services from PreferencesAddin.
    private PreferencesAddin m_provider;

    /*
     * Takes the provider through which ModelServices is reached.
     */
    public ProfileEditingService(PreferencesAddin provider)
    {
        m_provider = provider;
    }
    
    /*
     * Returns a handle to the actual Tagged Value set containing information
     * to be collected.
     * 
     * The IUMLModel parameter is the profile model that is asked directly
     * when the defaults for new models are being edited.
     */
    public IUMLTaggedValueSet getTaggedValueSet(IUMLModel profileModel, String activeModelName,
            String assocTVSName, String assocProfileModelName)
    {
        try
        {
        	m_provider.getModelServices().startAction();
        		
            IUMLProfile profile;
            	
            // The default-model name selects the profile model passed in. Any other name is
            // resolved to an open Rose model and then to its UML root.
            if (!activeModelName.equals(PreferencePageConstants.DEFAULT_MODEL_NAME))
            {	
	            IRoseModelFile roseModel = m_provider.getModelServices().getRoseModel(activeModelName);
	            IRMSModel rmsModel = (IRMSModel) Convert.to(IRMSModel.class, roseModel.getModel());
	            IUMLModel umlModel = (IUMLModel) Convert.to(IUMLModel.class, rmsModel.getRoot());
	                
	            profile = umlModel.GetProfile(assocProfileModelName);
            }
            else
            {
                // ...otherwise ask the profile model that was passed in.
                profile = profileModel.GetProfile(assocProfileModelName);
            }
                
            // Takes the first set with the given name; these collections are indexed from 1. Apply
            // instead looks the set up by unique name.
            IUMLTaggedValueSet tvSet = (IUMLTaggedValueSet) Convert.to(IUMLTaggedValueSet.class,
                    (((profile.GetTaggedValueSetCollection()).GetElementByName(assocTVSName)).Item(1))); 
                                
            m_provider.getModelServices().completeAction((byte) 0);
                
            return tvSet;
        }
        catch (Exception ex)
        {
            System.err.println("ProfileEditingService::getTaggedValueSet" +
                    ex.getLocalizedMessage());
            ex.printStackTrace();	
            // Callers get null on any failure, and the completeAction above is skipped.
            return null;
        }
    }

}
