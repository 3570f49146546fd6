// Stand-in for the host: the place in its options dialog that a page is shown in, an SWT Composite.
package host;

import com.bravoria.rcsi.IRSControl;

import org.eclipse.swt.widgets.Composite;

public class HostControl implements IRSControl {

	private final Composite m_composite;

	public HostControl(Composite composite) {
		m_composite = composite;
	}

	public boolean HasControl() {
		return true;
	}

	public Object GetControl() {
		return m_composite;
	}

	// There is no native window here.
	public int GetHandle() {
		return 0;
	}
}
