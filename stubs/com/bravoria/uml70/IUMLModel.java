// Stand-in for the host's API: a UML model, the root of a model file.
package com.bravoria.uml70;

public interface IUMLModel extends IUMLElement {

	// The name of the applied profile, or null where none is.
	String getAppliedProfiles();

	IUMLProfile GetProfile(String name);
}
