// Stand-in for the host's API: a model file open in the modelling tool.
package com.bravoria.rosepkg;

import com.bravoria.rms.IRMSModel;

public interface IRoseModelFile {

	// The file name, with ".mdx".
	String getName();

	IRMSModel getModel();
}
