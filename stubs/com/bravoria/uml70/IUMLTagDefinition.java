// Stand-in for the host's API: a tag definition, with its value and, for an enumeration, its literals.
package com.bravoria.uml70;

public interface IUMLTagDefinition extends IUMLElement {

	// The definition's own value: the same object each time.
	IUMLTaggedValue getDefaultValue();

	IUMLElementCollection GetTaggedValueLiterals();
}
