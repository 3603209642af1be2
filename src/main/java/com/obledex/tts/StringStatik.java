/*
 * Holds the ordered subtopic titles for one of eight topic names, the same names SplashScreen
 * builds fonts for.
 */
package com.obledex.tts;

import java.util.ArrayList;

public class StringStatik {
	
	/**
	 * Filled once by the constructor; stays empty for any name that matches no branch.
	 */
	ArrayList<String> str = new ArrayList<String>();
	/**
	 * topic must match exactly, case included. Each branch is tested on its own, but the names
	 * differ, so at most one fills the list; "KLINIS" gives three titles and "SOSIAL" seven. A
	 * null topic throws NullPointerException from equals.
	 */
	public StringStatik(String topic){

		if(topic.equals("PERKEMBANGAN")){
			str.add("TEORI PERKEMBANGAN");
			str.add("PERKEMBANGAN AWAL");
			str.add("PERKEMBANGAN TENGAH");
			str.add("PERKEMBANGAN AKHIR");
		}
		
		if(topic.equals("SOSIAL")){
			str.add("SELF & SIKAP");
			str.add("PRASANGKA");
			str.add("AGRESI");
			str.add("KETERTARIKAN & KEINTIMAN");
			str.add("MENOLONG");
			str.add("KONFLIK & PERDAMAIAN");
			str.add("PSISOS & PERSIDANGAN");
		}
		
		if(topic.equals("PENDIDIKAN")){
			str.add("BELAJAR");
			str.add("PARADIGMA BEHAVIORIST");
			str.add("PARADIGMA KOGNITIF");
			str.add("PARADIGMA HUMANISME");
			str.add("PARADIGMA KONSTRUKTIVISME");
		}
		
		if(topic.equals("KLINIS")){
			str.add("ASSEMENT");
			str.add("PSIKOTERAPI");
			str.add("TOPIK-TOPIK KHUSUS");
		}
		
		if(topic.equals("PIO")){
			str.add("BUDAYA ORGANISASI");
			str.add("MOTIVASI");
			str.add("MANAJEMEN KONFLIK & STRESS KERJA");
			str.add("KEPEMIMPINAN");
			str.add("REKRUTMEN SELEKSI & PENEMPATAN KERJA");

		}
		
		if(topic.equals("DIAGNOSTIK")){
			str.add("SEJARAH, PRINSIP, APLIKASI");
			str.add("OBSERVASI");
			str.add("WAWANCARA");
			str.add("TES INTELEGENSI");
			str.add("TES MINAT BAKAT");
		}
		
		if(topic.equals("PSIKOMETRI")){
			str.add("SEJARAH PSIKOMETRI");
			str.add("PENGANTAR");
			str.add("JENIS ITEM ATAU BUTIR SOAL");
			str.add("TEORI KLASIK Vs TEORI MODERN");
			str.add("PENYUSUNAN INSTRUMEN PSIKOLOGI");

		}
		
		if(topic.equals("UMUM")){
			str.add("PENGANTAR PSIKOLOGI");
			str.add("SENSASI & PRESEPSI");
			str.add("KESADARAN");
			str.add("INGATAN");
			str.add("MOTIVASI & EMOSI");
			str.add("KEPRIBADIAN");
		}

	}
	
}
