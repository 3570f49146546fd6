// Stand-in for the host's API: a tagged value set, with its tag definitions in order.
package com.bravoria.uml70;

public interface IUMLTaggedValueSet extends IUMLElement {

	IUMLElementCollection GetTagDefinitionCollection();
}
