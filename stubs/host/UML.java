// Stand-in for the host: the elements of a UML model as a model file holds them, the model, its
// profiles, their tagged value sets and tag definitions, each definition with its own value.
package host;

import com.bravoria.rms.IRMSModel;
import com.bravoria.uml70.IUMLElement;
import com.bravoria.uml70.IUMLElementCollection;
import com.bravoria.uml70.IUMLModel;
import com.bravoria.uml70.IUMLProfile;
import com.bravoria.uml70.IUMLTagDefinition;
import com.bravoria.uml70.IUMLTaggedValue;
import com.bravoria.uml70.IUMLTaggedValueSet;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

final class UML {

	static class Element implements IUMLElement {

		private final String m_name;
		private final Model m_model;

		Element(String name, Model model) {
			m_name = name;
			m_model = model;
		}

		public String getName() {
			return m_name;
		}

		public IRMSModel GetRMSModel() {
			return m_model;
		}
	}

	static class Collection<T extends Element> implements IUMLElementCollection {

		final List<T> m_items = new ArrayList<>();

		// The element of that name, made and added where there is none.
		T get(String name, Model model, BiFunction<String, Model, T> make) {
			T element = GetElementByUniqueName(name);
			if (element == null) {
				element = make.apply(name, model);
				m_items.add(element);
			}
			return element;
		}

		public int getCount() {
			return m_items.size();
		}

		public IUMLElement Item(int index) {
			return m_items.get(index - 1);
		}

		public IUMLElement GetElementAt(short index) {
			return Item(index);
		}

		public IUMLElementCollection GetElementByName(String name) {
			Collection<T> named = new Collection<>();
			m_items.stream().filter(element -> element.getName().equals(name)).forEach(named.m_items::add);
			return named;
		}

		public T GetElementByUniqueName(String name) {
			return m_items.stream().filter(element -> element.getName().equals(name)).findFirst().orElse(null);
		}
	}

	static class Root extends Element implements IUMLModel {

		String m_appliedProfile;
		final Collection<Profile> m_profiles = new Collection<>();

		Root(String name, Model model) {
			super(name, model);
		}

		public String getAppliedProfiles() {
			return m_appliedProfile;
		}

		public IUMLProfile GetProfile(String name) {
			return m_profiles.GetElementByUniqueName(name);
		}

		// The tag definition of that profile and tagged value set, made where there is none.
		TagDefinition tag(String profile, String set, String tag) {
			Model model = (Model) GetRMSModel();
			return m_profiles.get(profile, model, Profile::new).m_sets.get(set, model, TaggedValueSet::new)
				.m_tags.get(tag, model, TagDefinition::new);
		}
	}

	static class Profile extends Element implements IUMLProfile {

		final Collection<TaggedValueSet> m_sets = new Collection<>();

		Profile(String name, Model model) {
			super(name, model);
		}

		public IUMLElementCollection GetTaggedValueSetCollection() {
			return m_sets;
		}
	}

	static class TaggedValueSet extends Element implements IUMLTaggedValueSet {

		final Collection<TagDefinition> m_tags = new Collection<>();

		TaggedValueSet(String name, Model model) {
			super(name, model);
		}

		public IUMLElementCollection GetTagDefinitionCollection() {
			return m_tags;
		}
	}

	static class TagDefinition extends Element implements IUMLTagDefinition {

		private final TaggedValue m_value = new TaggedValue();
		final Collection<Element> m_literals = new Collection<>();

		TagDefinition(String name, Model model) {
			super(name, model);
		}

		public IUMLTaggedValue getDefaultValue() {
			return m_value;
		}

		public IUMLElementCollection GetTaggedValueLiterals() {
			return m_literals;
		}
	}

	static class TaggedValue implements IUMLTaggedValue {

		private String m_value = "";

		public String GetValueAsString() {
			return m_value;
		}

		public void SetValueFromString(String value) {
			m_value = value;
		}

		// The value is its definition's own already: there is nothing to link.
		public void SetTagDefinition(IUMLTagDefinition definition) {
		}
	}
}
