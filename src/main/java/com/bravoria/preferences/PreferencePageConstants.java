package com.bravoria.preferences;

/**
 * Names and labels shared by the preference pages. An ampersand in label text marks the SWT
 * mnemonic character. DEFAULT_MODEL_NAME is compared against the selected entry in
 * ModelListDropDownBox, so a model with that exact name would be treated as the defaults entry.
 * DATA_MODELER_PROFILE_MODEL_NAME_FOR_EXISTING_MODELS has the same value as
 * ModelListDropDownBox.DATA_MODELER.
 */
public interface PreferencePageConstants{
	
	// Tagged value specific identifiers

	// Specifies the name passed in from a <RSTaggedDefinition> specifying a boolean tagged value.
	public static final String BOOLEAN_TAGGED_VALUE_IDENTIFIER = "BooleanTaggedValue";

	// Specifies the name passed in from a <RSTaggedDefinition> specifying a string tagged value.
	public static final String STRING_TAGGED_VALUE_IDENTIFIER = "StringTaggedValue";

	// Specifies the name passed in from a <RSTaggedDefinition> specifying an enum tagged value.
	public static final String ENUM_TAGGED_VALUE_IDENTIFIER = "EnumTaggedValue";

	// The header text required to be passed in to the preference browser for tagged definitions.
	public static final String TAGGED_DEFINITION_HEADER = "Preference";

	// The header text required to be passed in to the preference browser for tagged values.
	public static final String TAGGED_VALUE_HEADER = "Preference Setting";

	// Gives a literal label to the model list.
	public static final String MODEL_LIST_LABEL = "&Settings For: ";

	// The text string by which to refer to the default model settings in the model list.
	public static final String DEFAULT_MODEL_NAME = "Defaults for New Models";

	// A hard-coded reference to the Data Modeling Domain used in both the user defined profile model
	// as well as the template model
	public static final String DATA_MODELING_DOMAIN_NAME = "DataModeling";

	// A hard-coded reference to the name of the profile model as it may exist in an existing (i.e. not template
	// based) model
	public static final String DATA_MODELER_PROFILE_MODEL_NAME_FOR_EXISTING_MODELS = "Data Modeler";

	// A hard-coded reference to the name of the Preferences tagged value set as it is saved in the profile model
	public static final String DATA_MODELER_DATABASE_PREFERENCES_TVS_NAME = "Preferences";

	// The label for the default database tagged value within the tagged value set above.
	public static final String DEFAULT_DATABASE_LABEL_TEXT = "Default &Database Assignment:";

	// The label for the default databse target tagged value within the same tagged value set.
	public static final String DEFAULT_DATABASE_TARGET_LABEL_TEXT = "Default Database &Target:";
}
