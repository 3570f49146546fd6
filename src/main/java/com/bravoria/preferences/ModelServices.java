package com.bravoria.preferences;

import com.bravoria.rcsi.Convert;
import com.bravoria.rms.IRMSClient;
import com.bravoria.rms.IRMSModel;
import com.bravoria.rms.IRMSModels;
import com.bravoria.rms.IRMSSession;
import com.bravoria.rosepkg.IRoseApp;
import com.bravoria.rosepkg.IRoseModelFile;
import com.bravoria.rosepkg.IRoseModelFiles;
import com.bravoria.rosepkg.IRoseModelHandler;
import com.bravoria.uml70.IUMLModel;

/**
 * Wraps the model server session for the preference pages. It holds two clients of one session.
 * The second is used by startAction, openConnection2, closeConnection2 and completeAction(0). The
 * first is used by openConnection, closeConnection and completeAction with any other selector.
 */
class ModelServices {

	private IRoseApp m_roseApp;
	private IRoseModelHandler m_roseModelHandler;
	private IRoseModelFiles m_roseModelFiles;
	private IRMSClient m_modelServerClient;
	private IRMSClient m_modelServerClient2;
	private IRMSModels m_modelServerModels;
	private IRMSSession m_modelServerSession;
	private PreferencesAddin m_provider;
	
	/**
	 * Any exception is only logged, leaving the later fields null. Calls that use them then fail
	 * inside their own catch blocks.
	 */
	public ModelServices(PreferencesAddin provider) {
		super();
		try {
			// Assign the initializing provider to the member for further reference
			m_provider = provider;
			// Object reference to the RoseApp
			m_roseApp = provider.getRoseApp();
			// Object reference to the RoseModelHandler
			m_roseModelHandler = m_roseApp.getModelHandler();
			// Object reference to the RoseModelFiles
			m_roseModelFiles = m_roseModelHandler.getModelFiles();
			// Object reference to the RMSession
			m_modelServerSession = (IRMSSession) Convert.to(IRMSSession.class, m_roseModelHandler.getModelSession());
			// Object reference to the ModelServerClient
			m_modelServerClient = m_modelServerSession.CreateClient("Preferences","Preferences","Preferences",1);
			// Second client created with the same arguments, so its undo interval and action are
			// checked apart from the first client's.
			m_modelServerClient2 = m_modelServerSession.CreateClient("Preferences","Preferences","Preferences",1);
		} catch (Exception e) {
			System.err.println("ModelServices::ctor" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}
	
	IRoseModelHandler getRoseModelHandler() {
		return this.m_roseModelHandler;
	}
	
	void openConnection(){
		try{
			// Opens an interval only when the session has none open, and starts action 2 only when
			// it is not already running. Repeated calls therefore open nothing twice.
			if (false == m_modelServerClient.getSession().isUndoIntervalIsOpen()){
				m_modelServerClient.OpenUndoInterval("","",	0);
			}
			if (false == m_modelServerClient.isActionIsInProgress(new int[] {2})){
				m_modelServerClient.StartAction(2,"",0);
			}
		} catch (Exception e) {
			System.err.println("ModelServices::openConnection" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}
	/**
	 * Same steps as openConnection, on the second client.
	 */
	void openConnection2(){
		try{
			if (false == m_modelServerClient2.getSession().isUndoIntervalIsOpen()){
				m_modelServerClient2.OpenUndoInterval("","",	0);
			}
			if (false == m_modelServerClient2.isActionIsInProgress(new int[] {2})){
				m_modelServerClient2.StartAction(2,"",0);
			}
		} catch (Exception e) {
			System.err.println("ModelServices::openConnection2" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}
	
	void closeConnection(){
		try{
			// Action 2 is completed first. The undo interval is closed only when this client has
			// no action 1 running and the session has no action 2 running.
			if (m_modelServerClient.isActionIsInProgress(new int[] {2})) {
				m_modelServerClient.CompleteActionWithRules();
			}
			if (m_modelServerClient.isUndoIntervalIsOpen() &&
				(!m_modelServerClient.isActionIsInProgress(new int[] {1})) &&
				(!m_modelServerClient.getSession().isActionIsInProgress(
						new int[] {2}))) {
				m_modelServerClient.CloseUndoInterval();
			}
		} catch (Exception e) {
			System.err.println("ModelServices::closeConnection" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Same steps as closeConnection, on the second client. Called by PreferencesDisposeListener.
	 */
	void closeConnection2(){
		try{
			if (m_modelServerClient2.isActionIsInProgress(new int[] {2})) {
				m_modelServerClient2.CompleteActionWithRules();
			}
			if (m_modelServerClient2.isUndoIntervalIsOpen() &&
				(!m_modelServerClient2.isActionIsInProgress(new int[] {1})) &&
				(!m_modelServerClient2.getSession().isActionIsInProgress(
						new int[] {2}))) {
				m_modelServerClient2.CloseUndoInterval();
			}
		} catch (Exception e) {
			System.err.println("ModelServices::closeConnection2" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Same steps as openConnection2. Paired with completeAction((byte) 0).
	 */
	void startAction() {
		try{
			if (false == m_modelServerClient2.getSession().isUndoIntervalIsOpen()){
				m_modelServerClient2.OpenUndoInterval("","",	0);
			}
			if (false == m_modelServerClient2.isActionIsInProgress(new int[] {2})){
				m_modelServerClient2.StartAction(2,"",0);
			}
		} catch (Exception e) {
			System.err.println("ModelServices::startAction" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}
	
	// A selector of 0 completes the action on the second client, any other value on the first
	void completeAction(byte clientSelector) {
		try{
			if (clientSelector==0) {
				if (m_modelServerClient2.isActionIsInProgress(new int[] {2})) {
					m_modelServerClient2.CompleteActionWithRules();
				}
				if (m_modelServerClient2.isUndoIntervalIsOpen() &&
					(!m_modelServerClient2.isActionIsInProgress(new int[] {1})) &&
					(!m_modelServerClient2.getSession().isActionIsInProgress(
							new int[] {2}))) {
					m_modelServerClient2.CloseUndoInterval();
				}
			} else {
				if (m_modelServerClient.isActionIsInProgress(new int[] {2})) {
					m_modelServerClient.CompleteActionWithRules();
				}
				if (m_modelServerClient.isUndoIntervalIsOpen() &&
					(!m_modelServerClient.isActionIsInProgress(new int[] {1})) &&
					(!m_modelServerClient.getSession().isActionIsInProgress(
							new int[] {2}))) {
					m_modelServerClient.CloseUndoInterval();
				}
			}
		} catch (Exception e) {
			System.err.println("ModelServices::completeAction" + e.getLocalizedMessage());
			e.printStackTrace();
		}
	}

	// Finds the session model whose root element has the given name and returns
	// that root as a UML model.
	public IUMLModel getIRMSModelAsUMLModel(String modelName) {
		// Reads the models collection again on every call. The collection is 1-based, so loop
		// index i maps to Item(i + 1). Returns null when no root name matches or on any exception.
		try {
			// Object reference to the RMSModels collection
			m_modelServerModels = m_modelServerSession.getModels();
			
			// Cycle through the list of models the session knows about
			for (byte modelCount = 0; modelCount < m_modelServerModels.getCount(); modelCount++) {
				// Get a handle on a reference to the current model
				IRMSModel rmsModel = m_modelServerModels.Item(modelCount + 1);
				// If the owned element name of the current model matches
				if (rmsModel.getRoot().getName().equals(modelName)) {
					// Cast the root of the model to a UMLModel and return it
					return (IUMLModel) Convert.to(IUMLModel.class, rmsModel.getRoot());
				}
			}
			return null;
		} catch (Exception e) {
			System.err.println("ModelServices::getIRMSModelAsUMLModel" + e.getLocalizedMessage());
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Opens the named model through the session and returns its root. Returns null on any failure.
	 */
	public IUMLModel getProfileModel(String profileModelName){
		try {
			// Get a handle on the IRMSModel object that matches a particular profile
			IRMSModel rmsModel = (IRMSModel) Convert.to(IRMSModel.class,
				m_modelServerSession.OpenModel(profileModelName));
			// Cast the root of the rmsModel object to a UMLModel and return it
			return (IUMLModel) Convert.to(IUMLModel.class, rmsModel.getRoot());
		} catch (Exception e) {
			System.err.println("ModelServices::getProfileModel" + e.getLocalizedMessage());
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Updates the cached app, handler and file fields as a side effect. Matches the full file
	 * name, including its extension. Returns null when nothing matches or on failure.
	 */
	public IRoseModelFile getRoseModel(String modelFileName){
		try{
			// Make sure m_roseApp still references an active RoseApplication
			m_roseApp = m_provider.getRoseApp();
			
			// Object reference to the RoseModelHandler
			m_roseModelHandler = m_roseApp.getModelHandler();
			
			// Object reference to the RoseModelFiles
			m_roseModelFiles = m_roseModelHandler.getModelFiles();

			IRoseModelFile modelFile;
			// The file collection is 1-based, so count runs from 1 to getCount() inclusive.
			for (int count = 1; count < (m_roseModelFiles.getCount()+1); count++){
				// Get a handle on the current model file
				modelFile = m_roseModelFiles.Item(count);
				// If the name of the file matches that fed into the method
				if (modelFile.getName().equals(modelFileName)){
					// Return the modelFile object
					return modelFile;
				}
			}
		} catch (Exception e) {
			System.err.println("ModelServices::getRoseModel " + e.getLocalizedMessage());
			e.printStackTrace();
		}
		// The input fileName did not match any of the file names in the files collection
		// so return null
		return null;
	}
	public IRMSSession getModelServerSession(){
		return m_modelServerSession;
	}
}
