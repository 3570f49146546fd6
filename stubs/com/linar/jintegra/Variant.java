// Stand-in for J-Integra's COM bridge (no registry serves it): a COM VARIANT, here only passed
// as the options of IRMSModel.SaveAs, which the stand-in host has none of.
package com.linar.jintegra;

public class Variant {

	public Variant(Object value) {
		super();
	}
}
