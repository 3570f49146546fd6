// Stand-in for the host's API: the host's shell, which hands its services to the add-ins.
package com.bravoria.rcsi;

public interface IRSShell {

	// The service of that GUID; an unknown one is refused with an exception.
	Object QueryService(IRSGuid serviceGuid);

	IRSGuid RSGuid(String guid);
}
