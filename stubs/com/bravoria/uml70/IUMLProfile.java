// Stand-in for the host's API: a profile, with its tagged value sets.
package com.bravoria.uml70;

public interface IUMLProfile extends IUMLElement {

	IUMLElementCollection GetTaggedValueSetCollection();
}
