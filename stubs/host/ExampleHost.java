// Stand-in for the host: a short example that plays its part. It opens the model files named on
// its command line (the samples when none are), loads the add-in as the host does and shows the
// pages that it registered in an "Options" window: Apply, OK and Cancel.
package host;

import com.bravoria.preferences.PreferencesAddin;
import com.bravoria.rcsi.IRSUserPreferenceDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

import java.util.ArrayList;
import java.util.List;

public class ExampleHost {

	public static void main(String[] args) throws Exception {
		RoseApp roseApp = new RoseApp();
		String[] paths = args.length > 0 ? args
			: new String[] {"stubs/samples/Sales.mdx", "stubs/samples/Stock.mdx", "stubs/samples/Sketch.mdx"};
		for (String path : paths) {
			roseApp.open(path);
		}
		PreferenceService preferenceService = new PreferenceService();
		PreferencesAddin addin = new PreferencesAddin();
		if (!addin.Initialize(true, new HostShell(roseApp, preferenceService), null)) {
			System.err.println("ExampleHost::main the add-in did not initialize");
			System.exit(1);
		}

		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("Options");
		shell.setLayout(new GridLayout(3, true));
		TabFolder tabs = new TabFolder(shell, SWT.NONE);
		tabs.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		List<IRSUserPreferenceDialog> pages = new ArrayList<>();
		preferenceService.getPages().values().forEach(pages::addAll);
		for (IRSUserPreferenceDialog page : pages) {
			TabItem tab = new TabItem(tabs, SWT.NONE);
			tab.setText(page.getClass().getSimpleName());
			Composite composite = new Composite(tabs, SWT.NONE);
			tab.setControl(composite);
			page.Display(new HostControl(composite));
		}
		addButton(shell, "Apply", () -> pages.get(tabs.getSelectionIndex()).Apply());
		addButton(shell, "OK", () -> {
			pages.get(tabs.getSelectionIndex()).Apply();
			shell.close();
		});
		addButton(shell, "Cancel", shell::close);

		shell.pack();
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		addin.Finalize();
		display.dispose();
	}

	private static void addButton(Shell shell, String text, Runnable action) {
		Button button = new Button(shell, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		button.addListener(SWT.Selection, event -> action.run());
	}
}
