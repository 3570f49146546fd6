// Stand-in for the host's API: the models open in a session, from Item(1).
package com.bravoria.rms;

public interface IRMSModels {

	int getCount();

	IRMSModel Item(int index);
}
