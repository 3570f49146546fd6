// Stand-in for the host's API: the model files open in the modelling tool, from Item(1).
package com.bravoria.rosepkg;

public interface IRoseModelFiles {

	int getCount();

	IRoseModelFile Item(int index);
}
