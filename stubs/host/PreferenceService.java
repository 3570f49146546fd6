// Stand-in for the host: the user preference service, which keeps the pages it is given, by
// category, for the options dialog.
package host;

import com.bravoria.rcsi.IRSGuid;
import com.bravoria.rcsi.IRSUserPreferenceDialog;
import com.bravoria.rcsi.IRSUserPreferenceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreferenceService implements IRSUserPreferenceService {

	private final Map<IRSGuid, List<IRSUserPreferenceDialog>> m_pages = new LinkedHashMap<>();

	public void AddPreferencePage(IRSGuid category, IRSUserPreferenceDialog[] pages) {
		m_pages.computeIfAbsent(category, key -> new ArrayList<>()).addAll(Arrays.asList(pages));
	}

	public Map<IRSGuid, List<IRSUserPreferenceDialog>> getPages() {
		return m_pages;
	}
}
