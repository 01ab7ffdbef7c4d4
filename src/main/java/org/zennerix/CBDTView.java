/*
 * Builds a two-tab Swing window whose public buttons and text fields CBDT reads and attaches
 * listeners to. The "Merge" tab holds one folder field with Browse and Run. The "Split" tab holds
 * a response-file field and an input-folder field with Browse2, Save2 and Run2. main sets the
 * system look and feel, then, on the event thread, builds and shows the frame and registers CBDT's
 * listeners on it. The constructor creates every component except browseTextField3 and
 * saveToTextField3, which stay null unless set from outside.
 */
package org.zennerix;

import java.awt.EventQueue;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

public class CBDTView extends JFrame {

	public CBDTView() {
		initComponents();
	}

	public JButton Browse;
	public JButton Run;
	public JButton Browse2;
	public JButton Save2;
	public JButton Run2;
	public JPanel jPanel2;
	public JPanel jPanel3;
	public JTabbedPane jTabbedPane1;
	public JTextField browseTextField;
	public JTextField browseTextField2;
	public JTextField saveToTextField2;
	public JTextField browseTextField3;
	public JTextField saveToTextField3;
	
	/**
	 * Accepts names ending in "txt". Both of CBDT's Browse and Browse2 choosers use it.
	 */
	public FileNameExtensionFilter txt = new FileNameExtensionFilter("Text Files Only (.txt)", "txt");

	public static void main(String args[]) throws ClassNotFoundException {

		// Default UI
		try {
			  // If this throws, control jumps to the catch before invokeLater, and no window is
			  // shown.
			  UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

			// The frame is built and shown on the Swing event thread.
			EventQueue.invokeLater(new Runnable() {
				@Override
				public void run() {
					CBDTView view = new CBDTView();
					view.setVisible(true);
					// CBDT needs the built view, because it reads the view's button fields to
					// attach listeners.
					CBDT mordClass = new CBDT(view);
					mordClass.mordActionPerformer();
				}
			});

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		jTabbedPane1 = new JTabbedPane();
		jPanel2 = new JPanel();
		browseTextField = new JTextField();
		Browse = new JButton();
		Run = new JButton();
		jPanel3 = new JPanel();
		browseTextField2 = new JTextField();
		Browse2 = new JButton();
		saveToTextField2 = new JTextField();
		Save2 = new JButton();
		Run2 = new JButton();

		// Closing the window ends the whole program.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		jTabbedPane1.setName("AV CBDT"); // NOI18N

		Browse.setText("Browse");

		Run.setText("Merge");

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		// Field and button share a row: 48 pixels from the left, an 18-pixel gap, then a button
		// that stretches, with 55 pixels to the right. Run sits alone on a row 196 pixels in.
		jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel2Layout.createSequentialGroup().addGap(48, 48, 48).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(browseTextField))
						.addGap(18, 18, 18)
						.addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(Browse, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addGap(55, 55, 55))
				.addGroup(jPanel2Layout.createSequentialGroup().addGap(196, 196, 196).addComponent(Run).addContainerGap(282, Short.MAX_VALUE)));
		jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel2Layout.createSequentialGroup().addContainerGap(33, Short.MAX_VALUE).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(Browse)
						.addComponent(browseTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)).addGap(27,27,27).addComponent(Run)
						.addGap(30, 30, 30)));

		// Tabs appear in the order added, Merge first.
		jTabbedPane1.addTab("Merge", jPanel2);

		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		jTabbedPane1.setName("AV CBDT"); // NOI18N

		// These labels match CBDT: Browse2 picks one response file and Save2 picks the input
		// folder.
		Browse2.setText("Upload RESP File");

		Save2.setText("Upload INP files folder");

		Run2.setText("Split");

		GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		// Both fields share one column and both buttons another, so each field lines up with its
		// button.
		jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel3Layout.createSequentialGroup()
						.addGap(48, 48, 48).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(browseTextField2).addComponent(saveToTextField2))
						.addGap(18, 18, 18).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(Browse2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(Save2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addGap(55, 55, 55))
				.addGroup(jPanel3Layout.createSequentialGroup().addGap(196, 196, 196).addComponent(Run2).addContainerGap(282, Short.MAX_VALUE)));
		
		jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel3Layout.createSequentialGroup().addContainerGap(33, Short.MAX_VALUE)
						.addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(Browse2).addComponent(browseTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(saveToTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(Save2))
						.addGap(27, 27, 27)
						.addComponent(Run2)
						.addGap(30, 30, 30))
				);

		jTabbedPane1.addTab("Split", jPanel3);

		// The content pane holds only the tabbed pane, which fills it in both directions.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jTabbedPane1));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jTabbedPane1, GroupLayout.Alignment.TRAILING));

		jTabbedPane1.getAccessibleContext().setAccessibleName("CBDT");

		// Sizes the frame to the layouts' preferred sizes.
		pack();
	}

	public JButton getMordBrowse() {
		return Browse;
	}

	/**
	 * Only the field is replaced; the new button is not added to any panel. CBDT attaches
	 * listeners to whatever the field holds when mordActionPerformer runs.
	 */
	public void setMordBrowse(JButton mordBrowse) {
		Browse = mordBrowse;
	}

	public JButton getMordRun() {
		return Run;
	}

	public void setMordRun(JButton mordRun) {
		Run = mordRun;
	}
	
	public JButton getMordBrowse2() {
		return Browse2;
	}

	public void setMordBrowse2(JButton mordBrowse2) {
		Browse2 = mordBrowse2;
	}

	public JButton getMordSave2() {
		return Save2;
	}

	public void setMordSave2(JButton mordSave2) {
		Save2 = mordSave2;
	}

	public JButton getMordRun2() {
		return Run2;
	}

	public void setMordRun2(JButton mordRun2) {
		Run2 = mordRun2;
	}
	
	public JPanel getjPanel2() {
		return jPanel2;
	}

	public void setjPanel2(JPanel jPanel2) {
		this.jPanel2 = jPanel2;
	}
	
	public JPanel getjPanel3() {
		return jPanel3;
	}

	public void setjPanel3(JPanel jPanel3) {
		this.jPanel3 = jPanel3;
	}

	public JTabbedPane getjTabbedPane1() {
		return jTabbedPane1;
	}

	public void setjTabbedPane1(JTabbedPane jTabbedPane1) {
		this.jTabbedPane1 = jTabbedPane1;
	}

	public JTextField getBrowseTextField() {
		return browseTextField;
	}

	public void setBrowseTextField(JTextField browseTextField) {
		this.browseTextField = browseTextField;
	}

	public JTextField getBrowseTextField2() {
		return browseTextField2;
	}

	public void setBrowseTextField2(JTextField browseTextField2) {
		this.browseTextField2 = browseTextField2;
	}

	public JTextField getSaveToTextField2() {
		return saveToTextField2;
	}

	public void setSaveToTextField2(JTextField saveToTextField2) {
		this.saveToTextField2 = saveToTextField2;
	}
	
	public JTextField getSaveToTextField3() {
		return saveToTextField3;
	}

	public void setSaveToTextField3(JTextField saveToTextField3) {
		this.saveToTextField3 = saveToTextField3;
	}

	/**
	 * Returns the filter that both CBDT choosers apply.
	 */
	public FileNameExtensionFilter gettxt() {
		return txt;
	}

	public void settxt(FileNameExtensionFilter txt) {
		this.txt = txt;
	}

}
