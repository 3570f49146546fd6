// Stand-in for the host's API: the model server's session, with its clients and open models.
package com.bravoria.rms;

import java.io.IOException;

public interface IRMSSession {

	IRMSClient CreateClient(String name, String description, String owner, int flags);

	IRMSModels getModels();

	// The model read from that file, or the one already open for the same path.
	IRMSModel OpenModel(String path) throws IOException;

	// Whether any client has its undo interval open.
	boolean isUndoIntervalIsOpen();

	// Whether any client has an action of these types in progress.
	boolean isActionIsInProgress(int[] type);
}
