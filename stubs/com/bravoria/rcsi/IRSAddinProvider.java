// Stand-in for the host's API: what the host calls to load and unload an add-in.
package com.bravoria.rcsi;

import java.io.IOException;

public interface IRSAddinProvider {

	boolean Initialize(boolean loading, IRSShell requestor, IRSPackage convMgr) throws IOException;

	void Finalize();
}
