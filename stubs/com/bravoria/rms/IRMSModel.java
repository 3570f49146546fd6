// Stand-in for the host's API: a model in the model server, kept in a model file.
package com.bravoria.rms;

import com.bravoria.uml70.IUMLElement;
import com.linar.jintegra.Variant;

import java.io.IOException;

public interface IRMSModel {

	IUMLElement getRoot();

	// The model's file.
	String getRootPath();

	void SaveAs(String path, Variant options) throws IOException;
}
