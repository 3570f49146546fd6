// Stand-in for the host's API: the modelling tool.
package com.bravoria.rosepkg;

public interface IRoseApp {

	IRoseModelHandler getModelHandler();
}
