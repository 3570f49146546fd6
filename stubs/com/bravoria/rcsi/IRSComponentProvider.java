// Stand-in for the host's API: a component that answers service queries.
package com.bravoria.rcsi;

public interface IRSComponentProvider {

	Object QueryService(IRSGuid serviceGuid);
}
