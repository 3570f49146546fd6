// Stand-in for the host's API: an element of a UML model.
package com.bravoria.uml70;

import com.bravoria.rms.IRMSModel;

public interface IUMLElement {

	String getName();

	// The model that holds the element.
	IRMSModel GetRMSModel();
}
