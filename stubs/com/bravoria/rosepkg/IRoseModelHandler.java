// Stand-in for the host's API: the modelling tool's model files and model server session.
package com.bravoria.rosepkg;

import com.bravoria.rms.IRMSSession;

public interface IRoseModelHandler {

	IRoseModelFiles getModelFiles();

	IRMSSession getModelSession();
}
