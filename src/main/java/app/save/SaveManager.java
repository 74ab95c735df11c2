package app.save;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;

import app.board.GameController;
import app.board.Player;

import d2.a_2;

import game.tutorial.TutorialLevel;

import w1.i_2;

import y2.s0_2;
import y2.t0_2;

/**
 * Permet de gérer les sauvegardes
 */
public class SaveManager {
		
	/**
	 * Suppression des fichiers du tutoriel
	 */
	public static void deleteTutorial() {
		for(a_2 f : i_2.e.c("tutorial").i()) {
			System.out.println("DELETE => "+f.m());
			f.b();
		}
	}
	
	/**
	 * Suppression des fichiers associes a l'id de partie (sauvegarde manuelle et automatique)
	 * @param id l'id de la partie
	 */
	public static void deleteSlot(int id) {
		for(a_2 f : i_2.e.c("saves").i()) {
			// Every name in the saves directory must be an integer id, optionally followed by
			// "_auto". Stripping the suffix lets a slot's manual and automatic files both match,
			// so "7.xml" and "7_auto.xml" are both handled for id 7. Any other name makes parseInt
			// throw NumberFormatException.
			if(id == Integer.parseInt(f.n().replace("_auto", ""))) {
				System.out.println("DELETE => "+f.m());
				f.b();
			}
		}
	}
	
	/**
	 * Suppression d'un fichier de sauvegarde
	 * @param save la sauvegarde a supprimer
	 */
	public static void deleteSave(SaveData save) {
		for(a_2 f : i_2.e.c("saves").i()) {
			// readSave builds the SaveData name from the same accessor used here, so this matches
			// the file the save was read from.
			if(save.getName().equals(f.m())) {
				System.out.println("DELETE => "+f.m());
				f.b();
			}
		}
	}
	
	/**
	 * Donne la date courante pour sauvegarder, au format aaaa-mm-jj
	 */
	private static String currentDate() {
		Date dt = new Date();
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(dt);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int month = calendar.get(Calendar.MONTH);
		int year = calendar.get(Calendar.YEAR);
		int minute = calendar.get(Calendar.MINUTE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		String d = String.format("%02d", day);
		// Calendar.MONTH is zero-based, so month index 2 becomes "03" and day 5 becomes "05".
		String m = String.format("%02d", month+1);
		String y = String.format("%04d", year);
		String i = String.format("%02d", minute);
		String h = String.format("%02d", hour);
		// Only year, month and day reach the result, zero padded to 4-2-2 digits and joined by
		// "-".
		return y+"-"+m+"-"+d;
		
	}
	
	/**
	 * Permet de lire un fichier de sauvegarde
	 * @param f le fichier de sauvegarde
	 */
	public static SaveData readSave(a_2 f) {
		s0_2.a_2 root = new s0_2().n(f);
		return new SaveData(f.m(), root);
	}
	
	/**
	 * Permet de lister tous les fichiers de sauvegarde, tries par ordre decroissant
	 */
	public static a_2[] listSaves() {
		a_2[] aa = i_2.e.c("saves").i();
		Arrays.sort(aa, new Comparator<a_2>() {
			
			@Override
			public int compare(a_2 f1, a_2 f2) {
				// Comparing f2 to f1 gives descending order, largest first. Long.compareTo avoids
				// the overflow a subtraction cast to int could cause.
				return Long.valueOf(f2.g()).compareTo(f1.g());
			}
		});
		return aa;
	}
	
	/**
	 * Donne le premier fichier de sauvegarde du tutoriel
	 */
	public static a_2 getTutorialFile() {
		a_2 d = i_2.e.c("tutorial");
		// An empty tutorial directory yields null, so callers must check for it.
		if(d.i().length == 0) {
			return null;
		}else {
			// The first entry is taken in the order the listing returns it. No sorting is applied.
			return d.i()[0];
		}
	}
	
	/**
	 * Sauvegarder toute les informations de la partie
	 * @param g la partie
	 * @param auto sauvegarde automatique ou non
	 */
	public static void saveGame(GameController g, boolean auto) {
		
		try {
			// The autosave notice is shown before writing. A manual save reports success only
			// after the write returns without an IOException.
			if(auto)g.showMessage("autosave.success");
			StringWriter sw = new StringWriter();
			t0_2 xml = new t0_2(sw);
			xml.e("game");
				xml.a("date", currentDate());
				xml.a("id", g.getPlayerId());
				xml.a("auto", auto);
				xml.e("players");
					for(Player p : g.getPlayers()) {
						p.save(xml);
					}
				xml.C();
				xml.e("stats");
					for(Player p : g.getPlayers()) {
						p.getTracker().write(xml);;
					}
				xml.C();
				g.getMap().save(xml);
			xml.C();
			String fName;
			if(auto) {
				// Automatic and manual saves of one id go to separate files, for example
				// "7_auto.xml" and "7.xml". deleteSlot removes both.
				fName = File.separator+g.getPlayerId()+"_auto.xml";
			}else {
				fName = File.separator+g.getPlayerId()+".xml";
			}
			a_2 f = i_2.e.c("saves"+fName);
			f.A(sw.toString(), false);
			System.out.println("FILE CREATED : "+f.p());
			if(!auto)g.showMessage("save.success");
		} catch (IOException e) {
			e.printStackTrace();
			g.showMessage("save.fail");
		}
	}
	
	/**
	 * Permet de sauvegarder le parcours du tutoriel
	 * @param g le niveau du tutoriel
	 * @param auto sauvegarde automatique ou non
	 */
	public static void saveTutorial(TutorialLevel g, boolean auto) {
		
		try {
			if(auto)g.showMessage("autosave.success");
			StringWriter sw = new StringWriter();
			t0_2 xml = new t0_2(sw);
			xml.e("game");
				xml.a("date", currentDate());
				xml.a("id", g.getPlayerId());
				// The tutorial always records auto as false. It adds a step attribute, which
				// SaveData reads back with a default of 0.
				xml.a("auto", false);
				xml.a("step", g.getStep());
				xml.e("players");
					for(Player p : g.getPlayers()) {
						p.save(xml);
					}
				xml.C();
				xml.e("stats");
					for(Player p : g.getPlayers()) {
						p.getTracker().write(xml);;
					}
				xml.C();
				g.getMap().save(xml);
			xml.C();
			
			// There is one file per player id with no "_auto" variant, so automatic and manual
			// tutorial saves write to the same file.
			String fName = "tutorial"+File.separator+g.getPlayerId()+".xml";
			a_2 f = i_2.e.c(fName);
			f.A(sw.toString(), false);
			System.out.println("FILE CREATED : "+f.p());
			if(!auto)g.showMessage("save.success");
		} catch (IOException e) {
			e.printStackTrace();
			g.showMessage("save.fail");
		}
	}
	
}
