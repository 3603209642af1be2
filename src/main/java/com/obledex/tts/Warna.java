/*
 * Maps a category name to an opaque colour, a lighter one for labels and a darker counterpart for
 * bands and lines. Components given on a 0–255 scale are divided by 255 into the 0–1 range Color
 * uses, so UMUM's red 241 becomes about 0.945. An unmatched name leaves every component at 0,
 * giving opaque black. A null name throws from equals.
 */
package com.obledex.tts;

import com.badlogic.gdx.graphics.Color;

public class Warna {
	
	public static Color getBackronud(String s){
		float r=0,g=0,b=0;
		if(s.equals("DIAGNOSTIK")){
			r=45;g=204;b= 112;}
		if(s.equals("KLINIS")){
			r=232;g=76;b=61;}
		if(s.equals("PENDIDIKAN")){
			r=27;g=188;b=157;}
		if(s.equals("PERKEMBANGAN")){
			r=53;g=152;b=219;}
		if(s.equals("PIO")){
			r=230;g=127;b=34;}
		if(s.equals("PSIKOMETRI")){
			r=237;g=201;b=175;}
		if(s.equals("SOSIAL")){
			r=244;g=153;b=194;}
		if(s.equals("UMUM")){
			r=241;g=196;b=15;}

		return new Color(r/255,g/255,b/255,1);
	}
	
	public static Color getOffsetBackronud(String s){
		float r=0,g=0,b=0;
		if(s.equals("DIAGNOSTIK")){
			r=24;g=115;b= 63;}
		if(s.equals("KLINIS")){
			r=156;g=35;b=23;}
		if(s.equals("PENDIDIKAN")){
			r=20;g=110;b=92;}
		if(s.equals("PERKEMBANGAN")){
			r=19;g=105;b=162;}
		if(s.equals("PIO")){
			r=210;g=84;b=0;}
		if(s.equals("PSIKOMETRI")){
			r=150;g=121;b=101;}
		if(s.equals("SOSIAL")){
			r=152;g=70;b=107;}
		if(s.equals("UMUM")){
			r=205;g=133;b=18;}
		
		return new Color(r/255,g/255,b/255,1);
	}
}
