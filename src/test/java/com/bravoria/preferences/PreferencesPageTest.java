/*
 * Drives the data modeling preference page through its SWT controls against model files in a
 * temporary folder, and reads the files back after Apply. Setup writes the profile model and three
 * others, points bravoria.profiles at the folder, opens three of the models, loads the add-in and
 * shows the page in a composite. Each test then picks a model, edits the assignment and target,
 * applies, and checks the files or the session state.
 */
package com.bravoria.preferences;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravoria.rcsi.IRSUserPreferenceDialog;

import host.HostControl;
import host.HostShell;
import host.PreferenceService;
import host.RoseApp;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PreferencesPageTest {

	private static final String TARGETS = "DB2;Oracle;SQL Server";

	@TempDir
	Path m_folder;

	private RoseApp m_roseApp;
	private PreferencesAddin m_addin;
	private IRSUserPreferenceDialog m_page;
	private Shell m_shell;
	private Composite m_composite;
	private Combo m_modelList;
	private Text m_assignment;
	private Combo m_target;

	@BeforeEach
	void showPage() throws Exception {
		// Data Modeler.mdx is the file RoseUtility resolves for the profile named Data Modeler.
		// Sketch.mdx holds only a comment line, so Model reads no applied profile from it.
		writeModel("Data Modeler", "DB2", "Corporate");
		writeModel("Sales", "Oracle", "SalesDB");
		writeModel("Stock", "SQL Server", "Warehouse");
		Files.writeString(m_folder.resolve("Sketch.mdx"), "# no profile\n");
		// RoseUtility reads this process-wide property on every call, so it has to be set before
		// Initialize looks up the profile model.
		System.setProperty("bravoria.profiles", m_folder.toString());
		m_roseApp = new RoseApp();
		for (String name : new String[] {"Sales", "Sketch", "Stock"}) {
			m_roseApp.open(m_folder.resolve(name + ".mdx").toString());
		}
		PreferenceService preferenceService = new PreferenceService();
		HostShell hostShell = new HostShell(m_roseApp, preferenceService);
		m_addin = new PreferencesAddin();
		m_addin.Initialize(true, hostShell, null);
		m_page = preferenceService.getPages().get(hostShell.RSGuid("{DC47793C-155E-11d4-96C5-00C04F1B868B}")).get(0);

		m_shell = new Shell(Display.getDefault());
		m_composite = new Composite(m_shell, SWT.NONE);
		m_page.Display(new HostControl(m_composite));
		List<Control> controls = new ArrayList<>();
		collect(m_composite, controls);
		// These casts rely on collect's depth-first order of model list, assignment, then target.
		// A page that adds or reorders combos or texts breaks them.
		m_modelList = (Combo) controls.get(0);
		m_assignment = (Text) controls.get(1);
		m_target = (Combo) controls.get(2);
	}

	@AfterEach
	void closeShell() {
		m_shell.dispose();
	}

	@Test
	void showsTheDefaultsAndEachModelWithTheProfile() {
		// Sketch is missing because it applies no profile. With the defaults entry selected, the
		// page shows the values from Data Modeler.mdx, which was never opened.
		assertArrayEquals(new String[] {"Defaults for New Models", "Sales", "Stock"}, m_modelList.getItems());
		assertEquals("Corporate", m_assignment.getText());
		assertArrayEquals(TARGETS.split(";"), m_target.getItems());
		assertEquals("DB2", m_target.getText());
	}

	@Test
	void choosingAModelShowsItsValuesAndTheDefaultsAgain() {
		choose("Stock");
		assertEquals("Warehouse", m_assignment.getText());
		assertEquals("SQL Server", m_target.getText());

		choose("Defaults for New Models");
		assertEquals("Corporate", m_assignment.getText());
		assertEquals("DB2", m_target.getText());
	}

	@Test
	void applyWritesTheChosenModelsFile() throws Exception {
		choose("Sales");
		change("Orders", "SQL Server");

		String sales = Files.readString(m_folder.resolve("Sales.mdx"));
		assertTrue(sales.contains("Data Modeler/Preferences/Default Database Assignment=Orders\n"), sales);
		assertTrue(sales.contains("Data Modeler/Preferences/Default Database Target=SQL Server\n"), sales);
		assertTrue(Files.readString(m_folder.resolve("Data Modeler.mdx")).contains("Assignment=Corporate\n"));
	}

	@Test
	void applyWritesTheDefaultsIntoTheProfileModel() throws Exception {
		// No model is chosen, so the defaults entry stays selected and Apply writes into the
		// profile model rather than an open one.
		change("Shared", "Oracle");

		String profile = Files.readString(m_folder.resolve("Data Modeler.mdx"));
		assertTrue(profile.contains("Data Modeler/Preferences/Default Database Assignment=Shared\n"), profile);
		assertTrue(profile.contains("Data Modeler/Preferences/Default Database Target=Oracle\n"), profile);
	}

	@Test
	void closingThePageCompletesTheSecondClientsAction() {
		// This leaves an action of type 2 in progress on one of the session's clients. Disposing
		// the composite must clear it and leave no client's undo interval open.
		m_addin.getModelServices().startAction();
		assertTrue(m_roseApp.getModelSession().isActionIsInProgress(new int[] {2}));

		m_composite.dispose();

		assertFalse(m_roseApp.getModelSession().isActionIsInProgress(new int[] {2}));
		assertFalse(m_roseApp.getModelSession().isUndoIntervalIsOpen());
	}

	/**
	 * For example, ("Sales", "Oracle", "SalesDB") writes applied=Data Modeler, then the
	 * Target=Oracle, Target/literals=DB2;Oracle;SQL Server and Assignment=SalesDB lines. Model
	 * splits each key into profile, set and tag, and a fourth part marks the literals.
	 */
	private void writeModel(String name, String target, String assignment) throws Exception {
		String key = "Data Modeler/Preferences/Default Database ";
		Files.writeString(m_folder.resolve(name + ".mdx"), "applied=Data Modeler\n"
			+ key + "Target=" + target + "\n" + key + "Target/literals=" + TARGETS + "\n"
			+ key + "Assignment=" + assignment + "\n");
	}

	private void choose(String model) {
		// SWT's select sends no Selection event, so the listener is notified by hand. A name not
		// in the list gives index -1, which select ignores.
		m_modelList.select(m_modelList.indexOf(model));
		m_modelList.notifyListeners(SWT.Selection, null);
	}

	private void change(String assignment, String target) throws Exception {
		m_assignment.setText(assignment);
		m_target.select(m_target.indexOf(target));
		m_page.Apply();
	}

	/**
	 * In SWT, Combo extends Composite, so it is tested first. Otherwise the search would descend
	 * into it instead of collecting it.
	 */
	private static void collect(Composite parent, List<Control> controls) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Combo || child instanceof Text) {
				controls.add(child);
			} else if (child instanceof Composite) {
				collect((Composite) child, controls);
			}
		}
	}
}
