/*
 * Wires the view's buttons to two file jobs that share only the view's text fields. Merge joins
 * every "-INP.txt" file in a chosen folder into one consolidated file under the user's Documents
 * folder, writing one header line and then every record. It then rewrites characters 34 to 39 of
 * that header with the six-digit record count. Split loads all input records from a folder into a
 * map keyed by characters 2 to 16, checks that the response file's line count matches, and then
 * copies each matching response line into a "-RES" file named after its input file.
 * mordActionPerformer must be called once, after the view is built.
 */
package org.zennerix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class CBDT {

	/**
	 * The listeners read this view's public buttons and text fields when a click happens, not when
	 * they are registered.
	 */
	CBDTView cbdt = null;

	public CBDT(CBDTView view) {
		this.cbdt = view;
	}
	
	/**
	 * Each call adds a new set of five listeners, so calling it twice runs every job twice per
	 * click.
	 */
	public void mordActionPerformer() {
		cbdt.Browse.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				JFileChooser filechoose = new JFileChooser();
				filechoose.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				filechoose.setFileFilter(cbdt.txt);
				int retval = filechoose.showOpenDialog(null);
				if (retval == JFileChooser.APPROVE_OPTION) {
					// The Merge button reads this path from browseTextField.
					cbdt.browseTextField.setText(filechoose.getSelectedFile().getAbsolutePath());
				}
			}
			
		});
		
		cbdt.Browse2.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				JFileChooser filechoose = new JFileChooser();
				filechoose.setFileSelectionMode(JFileChooser.FILES_ONLY);
				filechoose.setFileFilter(cbdt.txt);
				int retval = filechoose.showOpenDialog(null);
				if (retval == JFileChooser.APPROVE_OPTION) {
					// The Split button reads this response file path from browseTextField2.
					cbdt.browseTextField2.setText(filechoose.getSelectedFile().getAbsolutePath());
				}
			}
			
		});
		
		
		cbdt.Save2.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				JFileChooser filechoose = new JFileChooser();
				filechoose.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				int retval = filechoose.showOpenDialog(null);
				if (retval == JFileChooser.APPROVE_OPTION) {
					// putInHashMap reads this input-folder path from saveToTextField2.
					cbdt.saveToTextField2.setText(filechoose.getSelectedFile().getAbsolutePath());
				}
			}
			
		});
		
		cbdt.Run.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					System.out.println(cbdt.browseTextField.getText());
					File folder=new File(cbdt.browseTextField.getText());
					// An empty field shows "Please select a file" and writes nothing.
					if(!cbdt.browseTextField.getText().isEmpty()) {
						// listFiles returns null when the path is not a folder, so the loop below
						// throws and the catch shows the format message.
						File[] listOfFiles = folder.listFiles();

						int totalLines = 0;
						String temp = "";
						
						// The output path is fixed, so each successful merge replaces the previous
						// consolidated file.
						String pathCheck = System.getProperty("user.home")+File.separator+"Documents"+File.separator+"Consolidated_Input_File"+File.separator+"AV-CBDT-Consolidated"+"-INP.txt";
						
						File directory = new File(System.getProperty("user.home")+File.separator+"Documents"+File.separator+"Consolidated_Input_File"+File.separator); 
						// The folder must exist before PrintWriter opens the file inside it.
						if(!directory.exists()) {
							directory.mkdirs();
						}
						
                        boolean checkForInputFiles = true;
                        
						// Every entry in the folder must have "-INP.txt" in its path. One other
						// entry stops the merge before the output file is opened, so the previous
						// result stays as it was.
						for (File fileName : listOfFiles) {
							if(!fileName.toString().contains("-INP.txt")) {
								JOptionPane.showMessageDialog(null,"Only INP.txt files can be merged. Check for proper files in the folder.");	
								checkForInputFiles = false;
								break;
							}
						}
						if(checkForInputFiles) {
						PrintWriter pw = new PrintWriter(pathCheck);
						
						// listFiles sets no order, so the file whose header is written first is
						// whichever entry it returns first.
						for (File fileName : listOfFiles) {
							System.out.println("Eligible");
							
						    BufferedReader br = new BufferedReader(new FileReader(fileName));
						    String line = br.readLine();
						    // After the loop, temp holds the first line of the last file read, and
						    // that line is the base of the rewritten header.
						    temp = line;
						    int lines = 0;
						    // the header line of each file is skipped, only the first one is written
						    while (line != null) {
						    	// Example: two files of one header and three records each give one
						    	// header and six records, with totalLines 6. Only the first file's
						    	// header is written, even when that file holds no records.
						    	lines++;
						    	if(lines != 1) {
						    		
						    		pw.println(line);
						    		totalLines++;
						    	}
						    	if(lines == 1 && fileName == listOfFiles[0]) {
						    		pw.println(line);
						    	}
						        line = br.readLine();
						        System.out.println("lines is : " +lines+ " and " +totalLines);
						    }
						    br.close();
						}
						
						// The writer is closed before RandomAccessFile opens the same file, so all
						// merged text is on disk first.
						pw.flush();
						pw.close();
						
                       // put the total record count into the header and write it over the first line
                       String header = temp.substring(0, 34)+String.format("%06d", totalLines)+temp.substring(40);
                        
                        System.out.println( (temp.trim().length()) + "$"+ " and "+ totalLines + " and " + header + " and " + temp);
                         
                        // Mode "rw" keeps the file's length, and writeBytes writes from offset 0.
                        // The new header is exactly as long as temp. Example: totalLines 6 puts
                        // "000006" at characters 34 to 39. A header under 40 characters throws at
                        // substring, which leaves the merged file without the count.
                        RandomAccessFile raf = new RandomAccessFile(pathCheck, "rw");
					    raf.writeBytes(header);
					    raf.seek(0);
					    raf.close();
					    JOptionPane.showMessageDialog(null,"Successfully Consolidated files and placed in the path "+System.getProperty("user.home")+File.separator+"Documents"+File.separator+"Consolidated_Input_File");
					   
						}}else {
							JOptionPane.showMessageDialog(null,"Please select a file",
									"Message", JOptionPane.ERROR_MESSAGE);
						}
				
				} catch (Exception e1) {
					e1.printStackTrace();
					JOptionPane.showMessageDialog(null,"File is not in correct format",
							"Message", JOptionPane.ERROR_MESSAGE);
				}
			
			}
		});
		
		cbdt.Run2.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Each key maps to "file name~header~record number~record" for one input record.
				Map<String, String> map = new HashMap<>();
				try {
					System.out.println(cbdt.browseTextField2.getText());
					File folder=new File(cbdt.browseTextField2.getText());
					System.out.println("file" + folder);
						 putInHashMap(cbdt.saveToTextField2.getText(),map);
						 
						System.out.println("value fetched from hashmap is : " + cbdt.saveToTextField2.getText()+" and "+map.get("ITD000000000001"));
				// Example: a response file holding a header and five records, with a trailing
				// newline, counts 6, and 6 - 1 matches a map of five keys. Duplicate keys across
				// input files shrink the map, so the counts then differ.
				int check = countLinesOld(cbdt.browseTextField2.getText());
				System.out.println(check+" and "+map.size());
						if((check-1)==map.size()) {
						BufferedReader in = new BufferedReader(new FileReader(folder));
						String line = "";
						// Holds the RES file names already started in this click. Only presence is
						// tested; the stored count is not read.
						HashMap<String,Integer> checkFileExists = new HashMap<String,Integer>();
						FileWriter file = null;
						PrintWriter output = null;
						BufferedWriter bw = null;
						int count = 0;
						
						while ((line = in.readLine()) != null) {

							// Every response line, header included, is looked up by characters 2
							// to 16. A line shorter than 17 characters throws and ends the split
							// with an error message.
							String comp = line.substring(2, 17);
							if (map.containsKey(comp)) {

								String[] valueFromRespFile = map.get(comp).split("~");

								// Example: "A-INP.txt" becomes "A-RES.txt", so each response file
								// is named after the input file that holds the record.
								String fileNameCheck = valueFromRespFile[0].replaceAll("-INP", "-RES");
								String filePath = System.getProperty("user.home")+File.separator+"Documents"+File.separator+"Splitted_Response_Files"+File.separator+ fileNameCheck;
								
								File directory = new File(System.getProperty("user.home")+File.separator+"Documents"+File.separator+"Splitted_Response_Files"+File.separator); 
								if(!directory.exists()) {
									directory.mkdirs();
								}
								
								// The file is reopened for each record. Its first write in a run
								// starts it afresh, and the run's later records are appended.
								file = new FileWriter(filePath, checkFileExists.containsKey(fileNameCheck));
								output = new PrintWriter(file);
								bw = new BufferedWriter(output);
								
								// write the header of the input file once per response file
								if (checkFileExists.get(fileNameCheck) == null) {
									System.out.println("Entered inside");
									checkFileExists.put(fileNameCheck, count);
									bw.write(valueFromRespFile[1]);
									bw.newLine();
								}

								bw.write(line);
								bw.newLine();
								count++;

								// Closing bw also closes the PrintWriter and FileWriter beneath
								// it, so each record is on disk before the next reopen.
								bw.flush();
								bw.close();
							}

						}
						in.close();
						// When no response line matched, output is still null here, so this throws
						// and the catch shows the format message.
						output.close();
						JOptionPane.showMessageDialog(null,"Successfully Consolidated files and placed in the path "+System.getProperty("user.home")+File.separator+"Documents"+File.separator+"Splitted_Response_Files");
					
						}else {
							JOptionPane.showMessageDialog(null,
									"Total No of records in INP folder not match with the RES folder");
						}
				}catch (Exception e1) {
				e1.printStackTrace();	
				JOptionPane.showMessageDialog(null,"File is not in correct format",
						"Message", JOptionPane.ERROR_MESSAGE);
			  }
			}
			
			// Reads every file in the folder and takes each file's first line as its header. A
			// later duplicate key replaces the earlier entry. A failure is passed on to the caller.
			public void putInHashMap(String filePath, Map<String,String> map) throws IOException {
					File folder=new File(filePath);
					// The folder comes from saveToTextField2. A path that is not a folder gives
					// null, and the loop throws to the caller.
					File[] listOfFiles = folder.listFiles();
					String temp = "";
					
					for (File fileName : listOfFiles) {
										
					BufferedReader br = new BufferedReader(new FileReader(fileName));
					String line = br.readLine();
					// Keeps this file's first line as the header stored with each of its records.
					temp = line;
					System.out.println("Checked :");
					
					int lines = 0;
					while (line != null) {
						
						lines++;
						// lines - 1 is the record's place after the header, so the third line of a
						// file gets record number 2.
						if(lines != 1) {
							// value: file name ~ header ~ record number ~ record
							map.put(line.substring(2, 17), fileName.getName()+"~"+temp+"~"+(lines-1)+"~"+line);
								System.out.println("Done Done : "+map.get(line.substring(2, 17)));
					}
					line = br.readLine();
					System.out.println("lines is : " +lines);
				}
				br.close();
				
			    }
				

		}
			
			 // Counts '\n' bytes read in 1024-byte chunks. An empty file gives 0. A non-empty file
			 // with no newline gives 1. A last line with no trailing newline is not counted, so
			 // "H\nR1\nR2" gives 2.
			 public int countLinesOld(String filename) throws IOException {
			        InputStream is = new BufferedInputStream(new FileInputStream(filename));
			        try {
			            byte[] c = new byte[1024];
			            int count = 0;
			            int readChars = 0;
			            boolean empty = true;
			            while ((readChars = is.read(c)) != -1) {
			                empty = false;
			                for (int i = 0; i < readChars; ++i) {
			                    if (c[i] == '\n') {
			                        ++count;
			                    }
			                }
			            }
			            return (count == 0 && !empty) ? 1 : count;
			        } finally {
			            is.close();
			        }
			    }
		});
	}

	}
