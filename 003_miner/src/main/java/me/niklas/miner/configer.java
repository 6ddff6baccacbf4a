/*
 * Wraps one file and its folder for reading and writing plain-text config files. Readers call
 * fileGetContent to get the whole file as one string. Writers pass the complete new content to
 * replacecontent or replacedata, which overwrite the file rather than add to it. check, member and
 * membertemp each create a file with default text only when it is missing, so on a fresh install
 * one of them has to run before a read returns anything. Default text is built with the platform
 * line separator, while reads join lines with \n.
 */
package me.niklas.miner;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class configer {
	public MinerListener listener = new MinerListener();
	private File myfile;
	private File myfolder;
	private BufferedReader br;
	private BufferedWriter bw;
	/**
	 * This is the platform line separator, so on Windows written files contain \r\n. readLine
	 * strips either ending, so reads are unaffected.
	 */
	String freizeile = System.getProperty("line.separator");

	public configer(String pathname, String folderpath){
		myfile = new File(pathname);
		myfolder = new File(folderpath);
	}
	
	
//--------------------------------------Lesen
	public String fileGetContent(){
        // The buffer starts empty. If the file is missing or unreadable, the lines read so far are
        // returned, which is an empty string when the open itself fails.
        String buffer="";
        String line="";
        try {
            br = new BufferedReader(
            new InputStreamReader(
            new FileInputStream(myfile)));
            // Each line gets "\n", including the last one. A file holding "A" and "B" comes back
            // as "A\nB\n".
            while((line=br.readLine())!=null)
            buffer+=line+="\n";
            br.close();
        }
        catch(Exception e) {
        	System.out.println("Minerconfig not found");
        }
        return buffer;
}
	
//--------------------------------------Änderungen überschreibend (BufferdWriter)
	public void writeToFile(String toWrite){
        // FileOutputStream is opened without append, so the file is truncated. One line separator
        // is added after the text, and an exception is passed on to the caller's catch block.
        try {
               
            bw = new BufferedWriter(
                            new OutputStreamWriter(
                                new FileOutputStream(myfile)));
                bw.append(toWrite);
                bw.newLine();
                bw.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }}
		
//--------------------------------------Änderungen schreiben (über replacedata)
	public void replacecontent(String text){
		// replacedata overwrites the file, so text must be the complete new content, not just a line to
		// append.
		replacedata(text);

   }
	
	
//--------------------------------------Überprüfen ob die Datei besteht
	public void check(){
		// An existing file is left as it is, so defaults never replace edited settings.
		if(myfile.exists()){

		}else{
			createFile();
		    System.out.println("[Miner] Minerconfig created");
		}
	}
	
//--------------------------------------CONFIG DATEI ERSTELLEN & BEFÜLLEN		
	public void createFile(){
		try{
//-------------------SPECIALConfig
			myfolder.mkdirs();
			myfile.createNewFile();
			// Each setting line has the form name:value, and block lines have the form
			// NAME:value:value. The separators put here are followed by the one newline that
			// writeToFile adds after the text.
			writeToFile( 
					"Version:1.7"+freizeile+
					"MAXplayer:50"+freizeile+
					"MAXsavedblocks:100"+freizeile+
					freizeile+
					"Levels:"+freizeile+
					"MAXlvl:300"+freizeile+
					"Set to 0 for no lvl limit"+freizeile+
					"Use Level:true"+freizeile+
					"lvl1:0"+freizeile+
					"lvl5:10"+freizeile+
					"lvl10:20"+freizeile+
					"lvl15:30"+freizeile+
					"lvl20:40"+freizeile+
					"lvl25:50"+freizeile+
					"lvl30:60"+freizeile+
					"lvl40:80"+freizeile+
					"lvl50:100"+freizeile+
					"lvl60:120"+freizeile+
					"lvl80:160"+freizeile+
					"lvl100:200"+freizeile+
					freizeile+

					"Randoms:"+freizeile+
					"write only in lower or uper case:"+freizeile+
					freizeile+
					"random1:10"+freizeile+
					"random2:20"+freizeile+
					"RANDOM3:30"+freizeile+
					"random4:40"+freizeile+
					"random5:50"+freizeile+
				    freizeile+
				    "."+freizeile+
				    "Use random1,random2,random3...for a random amount of exp"+freizeile+
				    "Example; BLOCK:RANDOM3:10"+freizeile+
				    "random3 will pick a random aomunt of exp (between 0 and 30 points when not changed)"+freizeile+
				    "."+freizeile+
				    freizeile+

					"Blocks:"+freizeile+
				    "STONE:10:10"+freizeile+
				    "COAL_ORE:10:5"+freizeile+
				    "GOLD_ORE:10:3"+freizeile+
				    "IRON_ORE:10:10"+freizeile+
				    "LAPIS_ORE:10:4"+freizeile+
				    "NETHERRACK:10:20"+freizeile+
				    "GLOWSTONE_BLOCK:10:10"+freizeile+
				    "SOUL_SAND:10:20"+freizeile+
				    "NETHER_BRICK:10:10"+freizeile+
				    "GLOWING_REDSTONE_ORE:10:5"+freizeile+
				    "DIAMOND_ORE:10:1"+freizeile+
				    "OBSIDIAN:10:1"+freizeile);

	    }catch (Exception e1){
			// writeToFile wraps write errors in a RuntimeException, and this catch takes those as
			// well, so a failed write only logs this message.
			System.out.println("Failure to create Minerconfig...");
	    }
	}
			
//--------------------------------------PERISSIONconfig - CONFIG DATEI ERSTELLEN & BEFÜLLEN
	public void member(){
		// Unlike check, this creates no folders, so the folder of this file must already exist or
		// createNewFile throws and only the message is printed.
		if(myfile.exists()){
		}else{
			try {
		       
			 	myfile.createNewFile();
		    
					    writeToFile("Use permission:false"+freizeile+
					    "A event is running:false"+freizeile+
					    "Event extra percents:"+freizeile+
					    "How long the event run(hours):"+freizeile+
					    freizeile+
					    
					    "member's level:1"+freizeile+
					    "percentage:50"+freizeile+
					    freizeile+
					    
					    "member's level:2"+freizeile+
					    "percentage:80"+freizeile+
					    freizeile+		
					    
					    "member's level:3"+freizeile+
					    "percentage:100"+freizeile+
					    freizeile+
					    
					    "member's level:4"+freizeile+
					    "percentage:120"+freizeile+
					    freizeile+
					    
					    "member's level:5"+freizeile+
					    "percentage:140"+freizeile+
					    freizeile+
					    
					    "member's level:6"+freizeile+
					    "percentage:160"+freizeile+
					    freizeile+
					    
					    "member's level:7"+freizeile+
					    "percentage:180"+freizeile+
					    freizeile+
					    
					    "member's level:8"+freizeile+
					    "percentage:190"+freizeile+
					    freizeile+
					    
					    "member's level:9"+freizeile+
					    "percentage:200"+freizeile+
					    freizeile+
					    
					    "member's level:10"+freizeile+
					    "percentage:220"+freizeile+
					    freizeile);
					 
				    
				    
			} catch (Exception e) {
	    	System.out.println("Failure to create Permissionconfig ...");
	    }}}
	
//--------------------------------------PERISSION-TEMP-config - CONFIG DATEI ERSTELLEN & BEFÜLLEN
	public void membertemp(){
		if(myfile.exists()){
		}else{
			try {
		       
			 	myfile.createNewFile();
		    
				 // A new temporary-permission file holds only this header line.
				 writeToFile("Temporary Player time:"+freizeile);
		    } catch (Exception e) {
    	System.out.println("Failure to create Permissionconfig ...");
    }}}
			
	
//--------------------------------------Datei anlegen falls nötig und Inhalt schreiben (BufferdWriter)
	 public void replacedata(String text){
		 try {
		       
			 	// createNewFile does nothing when the file already exists, and writeToFile then
			 	// truncates the file. So the call works both for a new file and for an existing
			 	// one.
			 	myfile.createNewFile();
			 	
			 	writeToFile(text);

   } catch (Exception e) {
		// This catch also receives the RuntimeException from writeToFile, so a failed write is
		// logged here instead of reaching the caller.
		System.out.println("Failure to add something to Minerconfig...");
		}}
}
