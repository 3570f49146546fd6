// Stand-in for the host's API: a collection of UML elements, from 1.
package com.bravoria.uml70;

public interface IUMLElementCollection {

	int getCount();

	IUMLElement Item(int index);

	IUMLElement GetElementAt(short index);

	IUMLElementCollection GetElementByName(String name);

	IUMLElement GetElementByUniqueName(String name);
}
