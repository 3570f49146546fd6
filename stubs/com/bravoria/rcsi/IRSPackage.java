// Stand-in for the host's API: the package that an add-in is loaded from.
package com.bravoria.rcsi;

public interface IRSPackage {
}
