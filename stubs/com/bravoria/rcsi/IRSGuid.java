// Stand-in for the host's API: a GUID that names a service or a preference category.
package com.bravoria.rcsi;

public interface IRSGuid {
}
