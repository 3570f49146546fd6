// Stand-in for the host's API: a tagged value.
package com.bravoria.uml70;

public interface IUMLTaggedValue {

	String GetValueAsString();

	void SetValueFromString(String value);

	void SetTagDefinition(IUMLTagDefinition definition);
}
