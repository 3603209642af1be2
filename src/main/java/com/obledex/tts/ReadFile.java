/*
 * Builds the puzzle's list of TtsHandler entries from one text file. The constructor lists the
 * internal directory at the given path, getFile picks a random .txt file there and copies it into
 * the external pcGame folder, and get reads that copy line by line and then deletes it. The
 * constructor then splits each line on commas into TtsHandler arguments, so tts holds one entry
 * per line, in file order.
 */
package com.obledex.tts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class ReadFile {
	ArrayList<TtsHandler> tts = new ArrayList<TtsHandler>();
	AssetManager manager;
	String path;
	public ReadFile(String filePath, AssetManager manager) throws IOException{
			
			this.path = filePath;
			
			FileHandle[] files = Gdx.files.internal(this.path).list();
			
			if(files.length>0){
				
				FileHandle myFile = getFile(files);
				ArrayList<String> rows = get(myFile);
				
				// each row: answer,question,x,y,...,logic (last character)
				for(int i=0; i<rows.size(); i++){
					String jawaban = "";
					String soal = "";
					int cek = 0;
					char separator = ',';
					String ex = "";
					String ye = "";
					
					
					// Fields are cut by counting commas: cek rises on each comma, and the comma
					// itself is never appended. So "KUCING,HEWAN,3,5,1" gives jawaban "KUCING",
					// soal "HEWAN", ex "3" and ye "5"; text after the fourth comma is not
					// collected.
					for(int j=0; j<rows.get(i).length(); j++){
						
						if(rows.get(i).charAt(j)==separator) cek++;
						
						if(cek==0 && rows.get(i).charAt(j)!=separator) jawaban += String.valueOf(rows.get(i).charAt(j));
						if(cek==1 && rows.get(i).charAt(j)!=separator) soal += String.valueOf(rows.get(i).charAt(j));
						if(cek==2 && rows.get(i).charAt(j)!=separator) ex += String.valueOf(rows.get(i).charAt(j));
						if(cek==3 && rows.get(i).charAt(j)!=separator) ye += String.valueOf(rows.get(i).charAt(j));
					}
					
					// An empty or non-numeric x or y field makes Integer.valueOf throw
					// NumberFormatException out of the constructor.
					int x = Integer.valueOf(ex);
					int y = Integer.valueOf(ye);
					// Only the row's last character is parsed, so a row ending in ",1" gives logic
					// 1.
					int logic = Integer.valueOf(String.valueOf(rows.get(i).charAt(rows.get(i).length()-1)));
					
					tts.add(new TtsHandler(jawaban, soal, x, y, logic, manager));
				}
			}
	}
	
	
	public FileHandle getFile(FileHandle[] theFiles){
		ArrayList<FileHandle> txtFile = new ArrayList<FileHandle>();
		FileHandle file = null;
		Random random = new Random();
		String ext = "txt";
		
		if(theFiles.length>0){
			for(int i=0; i<theFiles.length; i++){
				if(theFiles[i].extension().equals(ext)) txtFile.add(theFiles[i]);
			}
		}
		
		if(txtFile.size()>0){
			for(int i=0; i<txtFile.size(); i++)
				file = txtFile.get(random.nextInt(txtFile.size()));
		}
		//copy to external storage
		System.out.println(file.exists());
		FileHandle aFile = Gdx.files.external("pcGame");
		if(!aFile.exists()) aFile.mkdirs();
		
		// get opens files through java.io by absolute path, so the chosen file is copied into
		// pcGame and the same-named copy there is what gets read.
		file.copyTo(aFile);
		return Gdx.files.external("pcGame/"+file.name());
	}
	
	
	/**
	 * The first pass only counts lines and the second reads exactly that many. An empty file has
	 * no first line, so the byte order mark check throws IndexOutOfBoundsException.
	 */
	public ArrayList<String> get(FileHandle file) throws IOException{
		
		/**
		 * count the lines in the file
		 */
		
		FileInputStream fr = new FileInputStream(file.file().getAbsolutePath());
		BufferedReader br = new BufferedReader(new InputStreamReader(fr, "UTF8"));
		
		int lines=0;
		
		while(br.readLine()!=null){
			lines++;
		}
		br.close();
		
		/**
		 * get line per line
		 * 
		 */
		
		FileInputStream frs = new FileInputStream(file.file().getAbsolutePath());
		BufferedReader brs = new BufferedReader(new InputStreamReader(frs, "UTF-8"));	
			
		ArrayList<String> myLine = new ArrayList<String>();
		
		for(int i=0; i<lines; i++){
			myLine.add(brs.readLine());
		}
		
		brs.close();
		
		/**
		 * remove the byte order mark at the first line
		 */
		
		if(myLine.get(0).startsWith("\uFEFF"))
			myLine.set(0, myLine.get(0).substring(1));
		
		System.out.println(myLine.get(0));
		
		
		//delete the local copy after getting all the strings
		file.deleteDirectory();
		return myLine;
	}

}
