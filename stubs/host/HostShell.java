// Stand-in for the host: its shell, which answers the modelling tool and the user preference
// service, and refuses any other service.
package host;

import com.bravoria.rcsi.IRSGuid;
import com.bravoria.rcsi.IRSShell;
import com.bravoria.rcsi.IRSUserPreferenceService;
import com.bravoria.rosepkg.IRoseApp;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HostShell implements IRSShell {

	private final Map<IRSGuid, Object> m_services = new HashMap<>();

	// A service that is null is not offered.
	public HostShell(IRoseApp roseApp, IRSUserPreferenceService preferenceService) {
		if (roseApp != null) {
			m_services.put(RSGuid("{27F15062-DCD1-11D2-8D39-00105A133BD7}"), roseApp);
		}
		if (preferenceService != null) {
			m_services.put(RSGuid("{8c81a950-68c4-11d4-8df7-00b0d02cac6c}"), preferenceService);
		}
	}

	public Object QueryService(IRSGuid serviceGuid) {
		Object service = m_services.get(serviceGuid);
		if (service == null) {
			throw new IllegalArgumentException("No such interface: " + serviceGuid);
		}
		return service;
	}

	public IRSGuid RSGuid(String guid) {
		return new Guid(guid);
	}

	// GUIDs compare without case.
	private record Guid(String text) implements IRSGuid {
		Guid {
			text = text.toUpperCase(Locale.ROOT);
		}
	}
}
