// Stand-in for the host's API: a model server client, with its own undo interval and actions.
package com.bravoria.rms;

public interface IRMSClient {

	IRMSSession getSession();

	void OpenUndoInterval(String name, String description, int flags);

	boolean isUndoIntervalIsOpen();

	void CloseUndoInterval();

	void StartAction(int type, String name, int flags);

	boolean isActionIsInProgress(int[] type);

	void CompleteActionWithRules();
}
