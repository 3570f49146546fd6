/*
 * Shows two editors for a tagged value set inside a Group: a text field for the tag definition at
 * position 2 and a read-only combo listing the literals of the definition at position 1. The
 * constructor builds the group and an inner two-column composite, then fills both widgets from the
 * definitions' default values. bind swaps in another set and refreshes the widgets from it.
 * setPreferences writes the current widget text back as default values into a set chosen by the
 * caller. Model reads in createContents and updateGrid are wrapped in startAction and
 * completeAction on the parent page's ModelServices.
 */
package com.bravoria.preferences;

import com.bravoria.rcsi.Convert;
import com.bravoria.uml70.IUMLTagDefinition;
import com.bravoria.uml70.IUMLTaggedValue;
import com.bravoria.uml70.IUMLTaggedValueSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class PropertyGrid
{
    // Represents the active Tagged Value Set being edited.
    private IUMLTaggedValueSet m_tvSet;
    
    // The following two fields represent the Composites in use.
    // m_parent_composite represents the one allocated by Rose in PreferencesPage.
    // m_composite holds the tag definition widgets of this object.
    private Composite m_parent_composite;
    /**
     * It is a child of the group, not of m_parent_composite, so its two-column layout leaves the
     * page's single-column layout untouched.
     */
    private Composite m_composite;
    
    // Represents the page calling this object.
    private PreferencesPage m_parentPage;
    
    // Represents the number of tag definitions for the active tagged value set.
    private int m_numTagDefinitions;
    
    // Contains UI elements.
    private Text m_defaultDatabaseText;
    /**
     * READ_ONLY limits the user to the literals added from the tag definition.
     */
    private Combo m_databaseTargetCombo; 

    /**
     * valueSet can be null when ProfileEditingService.getTaggedValueSet failed. createContents
     * then throws on first use, logs, and leaves the widgets null, so a later setPreferences also
     * fails and logs.
     */
    PropertyGrid(Composite parent, PreferencesPage parentPage, IUMLTaggedValueSet valueSet)
    {
        // Save out references.
        m_parent_composite = parent;
        m_parentPage = parentPage;
        m_tvSet = valueSet;
        
        GridLayout layout;
        
        // Create a group appearance.
        Group masterGroup = new Group(m_parent_composite, SWT.NULL);
        
        layout = new GridLayout();
        layout.numColumns = 1;
        layout.horizontalSpacing = 0;
        layout.verticalSpacing = 0;
        // Zero spacing and margin let the group's single child fill it.
        layout.marginHeight = 0;
        
        // Grab only horizontal real estate.
        GridData masterGroupData = new GridData(GridData.FILL_HORIZONTAL |
                GridData.HORIZONTAL_ALIGN_FILL |
                GridData.VERTICAL_ALIGN_CENTER);
        
        masterGroup.setLayout(layout);
        masterGroup.setLayoutData(masterGroupData);
     
        // Create a composite for the purpose of holding the Tagged Value definitions.
        m_composite = new Composite(masterGroup, SWT.NULL);
        // Must run after m_composite exists, since the widgets are created on it.
        this.createContents();
    }
    
    private void createContents()
    {
         try
        {
            m_parentPage.getModelServices().startAction();
            
            IUMLTagDefinition tagDefinition;
            int numTagValues;
            
            // Recorded only here, not in bind. PreferencesPage.Apply reads it through
            // getNumTagDefinitions.
            m_numTagDefinitions = m_tvSet.GetTagDefinitionCollection().getCount();

            GridLayout propertyGridLayout;
            
            // Create the layout of the Property grid.
            propertyGridLayout = new GridLayout();
            propertyGridLayout.numColumns = 2;
            propertyGridLayout.horizontalSpacing = 5;
            propertyGridLayout.verticalSpacing = 7;
            
            GridData gridData;
            
            gridData = new GridData(GridData.FILL_BOTH |
                    GridData.GRAB_VERTICAL |
                    GridData.HORIZONTAL_ALIGN_FILL |
                    GridData.VERTICAL_ALIGN_CENTER);
            
            // Lay out the table group.
            m_composite.setLayout(propertyGridLayout);
            m_composite.setLayoutData(gridData);
            
            Label label;
            
            // Default Database Assignment / string
            label = new Label(m_composite, SWT.NULL);
            label.setText(PreferencePageConstants.DEFAULT_DATABASE_LABEL_TEXT);

            // Positions 2 (text field) and 1 (combo) are also used in setPreferences and
            // updatePreference, so all three must match the order of the set's definitions.
            tagDefinition = (IUMLTagDefinition) Convert.to(IUMLTagDefinition.class,
                    m_tvSet.GetTagDefinitionCollection().GetElementAt((short) 2));
            
            m_defaultDatabaseText = new Text(m_composite, SWT.BORDER | SWT.SINGLE);
            m_defaultDatabaseText.setText(tagDefinition.getDefaultValue().GetValueAsString());
            
            gridData = new GridData(GridData.FILL_HORIZONTAL |
                    GridData.HORIZONTAL_ALIGN_FILL);
            m_defaultDatabaseText.setLayoutData(gridData);
            
            // Default Database Target / enum.
            label = new Label(m_composite, SWT.NULL);
            label.setText(PreferencePageConstants.DEFAULT_DATABASE_TARGET_LABEL_TEXT);

            tagDefinition = (IUMLTagDefinition) Convert.to(IUMLTagDefinition.class,
                    m_tvSet.GetTagDefinitionCollection().GetElementAt((short) 1));
            numTagValues = tagDefinition.GetTaggedValueLiterals().getCount();

            m_databaseTargetCombo = new Combo(m_composite, SWT.READ_ONLY);

            // Literals are indexed from 1, so with 3 literals the loop reads Item(1), Item(2) and
            // Item(3).
            for(byte index = 1; index < numTagValues + 1; index ++)
            {
                m_databaseTargetCombo.add(tagDefinition.GetTaggedValueLiterals().
                        Item(index).getName());
                // On a read-only SWT combo, setText only selects an existing matching item.
                // Calling it after each add therefore selects the default once its literal has
                // been added.
                m_databaseTargetCombo.setText(tagDefinition.getDefaultValue().GetValueAsString());
            }
            
            m_parentPage.getModelServices().completeAction((byte) 0);
        }
        catch (Exception ex)
        {
            System.err.println("PropertyGrid::createContents" +
                    ex.getLocalizedMessage());
            ex.printStackTrace();
        }
    }
    
    /**
     * Rereads both definitions from the current m_tvSet inside a startAction and completeAction
     * pair.
     */
    private void updateGrid()
    {
        try
        {
            m_parentPage.getModelServices().startAction();

            updatePreference((byte) 2);
            updatePreference((byte) 1);

            m_parentPage.getModelServices().completeAction((byte) 0);
        }
        catch (Exception ex)
        {
            System.err.println("PropertyGrid::updateGrid" +
                    ex.getLocalizedMessage());
            ex.printStackTrace();
        }
    }       

    /**
     * Package-private entry for switching the displayed set; it refreshes the widgets but leaves
     * m_numTagDefinitions unchanged.
     */
    void bind(IUMLTaggedValueSet valueSet)
    {       
        try
        {
            m_tvSet = valueSet;
            this.updateGrid();
        }
        catch (Exception ex)
        {
            System.err.println("PropertyGrid::bind" +
                    ex.getLocalizedMessage());
            ex.printStackTrace();
        }
    }
    
    public int getNumTagDefinitions()
    {
        // Stays 0 if createContents failed before counting the definitions.
        return m_numTagDefinitions;
    }
            
    /**
     * workingTVS need not be m_tvSet; Apply passes a set it looks up by unique name. No
     * startAction is made here; Apply has already opened the connection.
     */
    public void setPreferences(IUMLTaggedValueSet workingTVS)
    {
        try
    	{	
    		IUMLTagDefinition tagDefinition;
    		IUMLTaggedValue tv;
    		
    		tagDefinition = (IUMLTagDefinition) Convert.to(IUMLTagDefinition.class,
                        workingTVS.GetTagDefinitionCollection().GetElementAt
        			((short) 2));
        	tv = tagDefinition.getDefaultValue();
    		// Each default value is linked to its definition before the widget string is parsed
    		// into it.
    		tv.SetTagDefinition(tagDefinition);
    		tv.SetValueFromString(m_defaultDatabaseText.getText());
	    		
    		tagDefinition = (IUMLTagDefinition) Convert.to(IUMLTagDefinition.class,
                        workingTVS.GetTagDefinitionCollection().GetElementAt
        			((short) 1));
        	tv = tagDefinition.getDefaultValue();
		    tv.SetTagDefinition(tagDefinition);
    		// The combo text is the selected literal's name, which is stored as a string.
    		tv.SetValueFromString(m_databaseTargetCombo.getText());
    		
    	}
        catch (Exception ex)
        {
            System.err.println("PropertyGrid::setPreferences" +
                    ex.getLocalizedMessage());
            ex.printStackTrace();
        }
    }
        
    private void updatePreference(byte updateIndex)
    {
        try
        {
    		IUMLTagDefinition tagDefinition;
    		
    		// String based updates.
            tagDefinition = (IUMLTagDefinition) Convert.to(IUMLTagDefinition.class,
	    					m_tvSet.GetTagDefinitionCollection().GetElementAt
        					((short) 2));
            m_defaultDatabaseText.setText(tagDefinition.getDefaultValue().GetValueAsString());
			
			// Enum based updates.
            tagDefinition = (IUMLTagDefinition) Convert.to(IUMLTagDefinition.class, 
        						m_tvSet.GetTagDefinitionCollection().GetElementAt
                				((short) 1));
        	    			
		    int numTagValues = tagDefinition.GetTaggedValueLiterals().getCount();
        			
		    // Clear out the items before adding them again.
        	m_databaseTargetCombo.removeAll();

    		for(byte index = 1; index < numTagValues + 1; index ++)
        		{
            		m_databaseTargetCombo.add(tagDefinition.GetTaggedValueLiterals().
                    	Item(index).getName());
        		}
		        				                		        
            // Runs after the list is refilled, so the read-only combo can select the stored
            // default if it is among the new items.
            m_databaseTargetCombo.setText(tagDefinition.getDefaultValue().GetValueAsString());    		        	
        }
        catch (Exception ex)
        {
            System.err.println("PropertyGrid::updatePreference" +
                    ex.getLocalizedMessage());
            ex.printStackTrace();
        }
    }
}
