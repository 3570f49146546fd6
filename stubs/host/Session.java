// Stand-in for the host: the model server's session, with the models open in it and its clients,
// each of which tracks its own undo interval and actions.
package host;

import com.bravoria.rms.IRMSClient;
import com.bravoria.rms.IRMSModel;
import com.bravoria.rms.IRMSModels;
import com.bravoria.rms.IRMSSession;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Session implements IRMSSession, IRMSModels {

	private final List<Model> m_models = new ArrayList<>();
	private final List<Client> m_clients = new ArrayList<>();

	public IRMSClient CreateClient(String name, String description, String owner, int flags) {
		Client client = new Client();
		m_clients.add(client);
		return client;
	}

	public IRMSModels getModels() {
		return this;
	}

	public int getCount() {
		return m_models.size();
	}

	public IRMSModel Item(int index) {
		return m_models.get(index - 1);
	}

	public IRMSModel OpenModel(String path) throws IOException {
		for (Model model : m_models) {
			if (new File(model.getRootPath()).getCanonicalFile().equals(new File(path).getCanonicalFile())) {
				return model;
			}
		}
		Model model = new Model(path);
		m_models.add(model);
		return model;
	}

	public boolean isUndoIntervalIsOpen() {
		return m_clients.stream().anyMatch(Client::isUndoIntervalIsOpen);
	}

	public boolean isActionIsInProgress(int[] type) {
		return m_clients.stream().anyMatch(client -> client.isActionIsInProgress(type));
	}

	private class Client implements IRMSClient {

		private boolean m_undoIntervalOpen;
		private final Set<Integer> m_actions = new HashSet<>();

		public IRMSSession getSession() {
			return Session.this;
		}

		public void OpenUndoInterval(String name, String description, int flags) {
			m_undoIntervalOpen = true;
		}

		public boolean isUndoIntervalIsOpen() {
			return m_undoIntervalOpen;
		}

		public void CloseUndoInterval() {
			m_undoIntervalOpen = false;
		}

		public void StartAction(int type, String name, int flags) {
			m_actions.add(type);
		}

		public boolean isActionIsInProgress(int[] type) {
			for (int each : type) {
				if (m_actions.contains(each)) {
					return true;
				}
			}
			return false;
		}

		public void CompleteActionWithRules() {
			m_actions.clear();
		}
	}
}
