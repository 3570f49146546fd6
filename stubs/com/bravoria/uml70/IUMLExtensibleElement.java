// Stand-in for the host's API: an element that profiles extend.
package com.bravoria.uml70;

public interface IUMLExtensibleElement extends IUMLElement {

	IUMLProfile GetProfile(String name);
}
