/*
 * Drives the CBDT window end to end. start() points user.home at a fresh temp folder so every
 * output lands there, then launches the app and keeps its visible frame. click() posts a button
 * press to the event thread, waits for the message dialog it raises, and returns that dialog's
 * text. merge() and split() fill the tab's fields before clicking, and the tests then read the
 * files the run wrote.
 */
package org.zennerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs each job the way a user does: the window from CBDTView.main, text typed into its fields,
 * its buttons clicked, and its message dialogs read and closed.
 */
class CBDTTest {

	// Characters 25 to 30 hold the same digits as the count, as in the files the program reads.
	static final String HEADER = "30CBDT       BBKM       0000009182000009          ";
	/**
	 * Resolved against the temp home, since the app writes under user.home.
	 */
	static final String MERGED = "Documents/Consolidated_Input_File/AV-CBDT-Consolidated-INP.txt";

	/**
	 * JUnit gives each test its own new folder, so no test sees another's output.
	 */
	@TempDir
	Path home;
	CBDTView view;

	void start() throws Exception {
		System.setProperty("user.home", home.toString());
		CBDTView.main(new String[0]);
		// Runs an empty task on the event thread and waits, so events already queued when main
		// returns run before the frame search.
		SwingUtilities.invokeAndWait(() -> {});
		for (Frame frame : Frame.getFrames()) {
			// getFrames also returns frames disposed by earlier tests; only the visible one
			// belongs to this test.
			if (frame instanceof CBDTView && frame.isVisible()) {
				view = (CBDTView) frame;
			}
		}
		assertNotNull(view);
	}

	@AfterEach
	void stop() throws Exception {
		if (view != null) {
			// Disposes on the event thread so the next test's start() cannot pick up this frame.
			SwingUtilities.invokeAndWait(view::dispose);
		}
	}

	/** Clicks the button and returns the message of the dialog it shows, after closing it. */
	String click(JButton button) throws Exception {
		// invokeLater and not invokeAndWait: a modal dialog would block the click until closed, so
		// this thread polls for it instead.
		SwingUtilities.invokeLater(button::doClick);
		// Polls 200 times at 50 ms, about ten seconds, before failing.
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					// Relies on the dialog's first content component being its JOptionPane, as in
					// dialogs that JOptionPane builds.
					JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					// Closing the dialog ends its modal wait, so the button's handler can finish.
					SwingUtilities.invokeAndWait(window::dispose);
					return String.valueOf(pane.getMessage());
				}
			}
			Thread.sleep(50);
		}
		// fail always throws; its generic return type only satisfies the String return.
		return fail("no dialog shown");
	}

	String merge(String folder) throws Exception {
		// Swing fields are changed on the event thread only.
		SwingUtilities.invokeAndWait(() -> view.browseTextField.setText(folder));
		return click(view.Run);
	}

	String split(Path response, Path inpFolder) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			view.browseTextField2.setText(response.toString());
			view.saveToTextField2.setText(inpFolder.toString());
		});
		return click(view.Run2);
	}

	Path write(String name, String... lines) throws Exception {
		Path file = home.resolve(name);
		Files.createDirectories(file.getParent());
		return Files.write(file, List.of(lines));
	}

	/** Two INP files of 2 and 3 records, with headers that differ only in their last character. */
	Path inpFolder() throws Exception {
		// Record keys 1 to 5 are spread over both files so split can be checked against each INP
		// file's own records.
		write("inp/A-INP.txt", HEADER + "A", "31ITD000000000001 a", "31ITD000000000002 a");
		write("inp/B-INP.txt", HEADER + "B", "31ITD000000000003 b", "31ITD000000000004 b", "31ITD000000000005 b");
		return home.resolve("inp");
	}

	@Test
	void startShowsMergeAndSplitTabs() throws Exception {
		start();
		assertEquals("Merge", view.jTabbedPane1.getTitleAt(0));
		assertEquals("Split", view.jTabbedPane1.getTitleAt(1));
	}

	@Test
	void mergeWritesOneHeaderWithTheTotalCountAndEveryRecord() throws Exception {
		start();
		String message = merge(inpFolder().toString());

		assertEquals("Successfully Consolidated files and placed in the path " + home.resolve(MERGED).getParent(), message);
		List<String> lines = Files.readAllLines(home.resolve(MERGED));
		// The count ends the 16-character field: 2 + 3 records turns the header's 000009 into
		// 000005. Only the first 50 characters are compared.
		assertEquals("30CBDT       BBKM       0000009182000005          ", lines.get(0).substring(0, 50));
		// Sorted, because the order in which the files are merged is not asserted.
		assertEquals(List.of("31ITD000000000001 a", "31ITD000000000002 a", "31ITD000000000003 b", "31ITD000000000004 b",
				"31ITD000000000005 b"), lines.subList(1, lines.size()).stream().sorted().collect(Collectors.toList()));
	}

	@Test
	void mergeOfHeaderOnlyFilesWritesOneHeader() throws Exception {
		start();
		for (int i = 1; i <= 5; i++) {
			write("inp/H" + i + "-INP.txt", HEADER + "H");
		}
		write("inp/R-INP.txt", HEADER + "R", "31ITD000000000001 r", "31ITD000000000002 r");
		merge(home.resolve("inp").toString());

		List<String> lines = Files.readAllLines(home.resolve(MERGED));
		// Five header-only files add no lines: one header plus two records gives 3.
		assertEquals(3, lines.size(), lines.toString());
		assertEquals("0000009182000002", lines.get(0).substring(24, 40));
	}

	@Test
	void splitWritesEachInpHeaderAndItsResponseLines() throws Exception {
		start();
		Path response = write("resp.txt", HEADER + "R", "31ITD000000000003 ok", "31ITD000000000001 ok", "31ITD000000000005 ok",
				"31ITD000000000002 ok", "31ITD000000000004 ok");
		Path inp = inpFolder();
		Path out = home.resolve("Documents/Splitted_Response_Files");

		// A second run over the same output folder must give the same two files and contents.
		for (int run = 1; run <= 2; run++) {
			assertEquals("Successfully Consolidated files and placed in the path " + out, split(response, inp));
			try (Stream<Path> files = Files.list(out)) {
				assertEquals(Set.of("A-RES.txt", "B-RES.txt"), files.map(f -> f.getFileName().toString()).collect(Collectors.toSet()));
			}
			// Each output keeps its INP file's header, not the response header, and lists its
			// records in response-file order, so B gets 3, 5, 4.
			assertEquals(List.of(HEADER + "A", "31ITD000000000001 ok", "31ITD000000000002 ok"), Files.readAllLines(out.resolve("A-RES.txt")));
			assertEquals(List.of(HEADER + "B", "31ITD000000000003 ok", "31ITD000000000005 ok", "31ITD000000000004 ok"),
					Files.readAllLines(out.resolve("B-RES.txt")));
		}
	}

	@Test
	void refusedRunsShowTheirMessageAndKeepThePreviousResult() throws Exception {
		start();
		assertEquals("Please select a file", merge(""));

		// A merged file from an earlier run, which a refused merge must leave unchanged.
		write(MERGED, "previous result");
		Path inp = inpFolder();
		write("inp/notes.txt", "not an INP file");
		assertEquals("Only INP.txt files can be merged. Check for proper files in the folder.", merge(inp.toString()));
		assertEquals(List.of("previous result"), Files.readAllLines(home.resolve(MERGED)));

		Files.delete(inp.resolve("notes.txt"));
		Path response = write("resp.txt", HEADER + "R", "31ITD000000000001 ok", "31ITD000000000002 ok");
		// The response holds 2 records against 5 in the INP folder.
		assertEquals("Total No of records in INP folder not match with the RES folder", split(response, inp));
	}

	@Test
	void testMainPrintsTheSampleHeaderWithCountTen() {
		// Restored in finally so later output goes to the console even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			org.zennerix.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("30CBDT       BBKM       0000009182000010             " + System.lineSeparator(), printed.toString());
	}
}
