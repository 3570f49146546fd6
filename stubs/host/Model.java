// Stand-in for the host: a model open in the model server, and the model file that holds it.
// A model file is plain text: the applied profile, then a line for each tag definition of each
// profile's tagged value sets, in order, "profile/set/tag=value", and for an enumeration
// "profile/set/tag/literals=literal;literal;...".
package host;

import com.bravoria.rosepkg.IRoseModelFile;
import com.bravoria.rms.IRMSModel;
import com.bravoria.uml70.IUMLElement;
import com.linar.jintegra.Variant;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Model implements IRMSModel, IRoseModelFile {

	private final String m_path;
	private final UML.Root m_root;

	Model(String path) throws IOException {
		m_path = path;
		m_root = new UML.Root(getName().replaceFirst("\\.mdx$", ""), this);
		for (String line : Files.readAllLines(Paths.get(path))) {
			int equals = line.indexOf('=');
			if (line.startsWith("#") || equals < 0) {
				continue;
			}
			String[] key = line.substring(0, equals).split("/");
			String value = line.substring(equals + 1);
			if (key.length == 1) {
				m_root.m_appliedProfile = value;
				continue;
			}
			UML.TagDefinition tag = m_root.tag(key[0], key[1], key[2]);
			if (key.length == 3) {
				tag.getDefaultValue().SetValueFromString(value);
			} else {
				for (String literal : value.split(";")) {
					tag.m_literals.get(literal, this, UML.Element::new);
				}
			}
		}
	}

	public IUMLElement getRoot() {
		return m_root;
	}

	public String getRootPath() {
		return m_path;
	}

	public String getName() {
		return new File(m_path).getName();
	}

	public IRMSModel getModel() {
		return this;
	}

	public void SaveAs(String path, Variant options) throws IOException {
		List<String> lines = new ArrayList<>();
		lines.add("# Model file of the stand-in host: applied=profile, then profile/set/tag=value");
		if (m_root.m_appliedProfile != null) {
			lines.add("applied=" + m_root.m_appliedProfile);
		}
		for (UML.Profile profile : m_root.m_profiles.m_items) {
			for (UML.TaggedValueSet set : profile.m_sets.m_items) {
				for (UML.TagDefinition tag : set.m_tags.m_items) {
					String key = profile.getName() + "/" + set.getName() + "/" + tag.getName();
					lines.add(key + "=" + tag.getDefaultValue().GetValueAsString());
					if (tag.m_literals.getCount() > 0) {
						lines.add(key + "/literals=" + tag.m_literals.m_items.stream()
							.map(UML.Element::getName).collect(Collectors.joining(";")));
					}
				}
			}
		}
		Files.write(Paths.get(path), lines);
	}
}
