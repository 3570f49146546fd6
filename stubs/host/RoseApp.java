// Stand-in for the host: the modelling tool, with the model files open in it and its model
// server session.
package host;

import com.bravoria.rms.IRMSSession;
import com.bravoria.rosepkg.IRoseApp;
import com.bravoria.rosepkg.IRoseModelFile;
import com.bravoria.rosepkg.IRoseModelFiles;
import com.bravoria.rosepkg.IRoseModelHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RoseApp implements IRoseApp, IRoseModelHandler, IRoseModelFiles {

	private final Session m_session = new Session();
	private final List<Model> m_modelFiles = new ArrayList<>();

	// Opens a model file, as the user does.
	public void open(String path) throws IOException {
		m_modelFiles.add((Model) m_session.OpenModel(path));
	}

	public IRoseModelHandler getModelHandler() {
		return this;
	}

	public IRoseModelFiles getModelFiles() {
		return this;
	}

	public IRMSSession getModelSession() {
		return m_session;
	}

	public int getCount() {
		return m_modelFiles.size();
	}

	public IRoseModelFile Item(int index) {
		return m_modelFiles.get(index - 1);
	}
}
