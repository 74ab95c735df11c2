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

import com.badlogic.gdx.files.FileHandle;

import game.tutorial.TutorialLevel;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

/**
 * Permet de gérer les sauvegardes
 */
public class SaveManager {
		
	/**
	 * Suppression des fichiers du tutoriel
	 */
	public static void deleteTutorial() {
		for(FileHandle f : Gdx.files.local("tutorial").list()) {
			System.out.println("DELETE => "+f.name());
			f.delete();
		}
	}
	
	/**
	 * Suppression des fichiers associes a l'id de partie (sauvegarde manuelle et automatique)
	 * @param id l'id de la partie
	 */
	public static void deleteSlot(int id) {
		for(FileHandle f : Gdx.files.local("saves").list()) {
			// Every name in the saves directory must be an integer id, optionally followed by
			// "_auto". Stripping the suffix lets a slot's manual and automatic files both match,
			// so "7.xml" and "7_auto.xml" are both handled for id 7. Any other name matches no
			// id and is left alone.
			if(f.nameWithoutExtension().replace("_auto", "").equals(String.valueOf(id))) {
				System.out.println("DELETE => "+f.name());
				f.delete();
			}
		}
	}
	
	/**
	 * Suppression d'un fichier de sauvegarde
	 * @param save la sauvegarde a supprimer
	 */
	public static void deleteSave(SaveData save) {
		for(FileHandle f : Gdx.files.local("saves").list()) {
			// readSave builds the SaveData name from the same accessor used here, so this matches
			// the file the save was read from.
			if(save.getName().equals(f.name())) {
				System.out.println("DELETE => "+f.name());
				f.delete();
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
	public static SaveData readSave(FileHandle f) {
		XmlReader.Element root = new XmlReader().parse(f);
		return new SaveData(f.name(), root);
	}
	
	/**
	 * Permet de lister tous les fichiers de sauvegarde, tries par ordre decroissant
	 */
	public static FileHandle[] listSaves() {
		FileHandle[] aa = Gdx.files.local("saves").list();
		Arrays.sort(aa, new Comparator<FileHandle>() {
			
			@Override
			public int compare(FileHandle f1, FileHandle f2) {
				// Comparing f2 to f1 gives descending order, largest first. Long.compareTo avoids
				// the overflow a subtraction cast to int could cause.
				return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
			}
		});
		return aa;
	}
	
	/**
	 * Donne le premier fichier de sauvegarde du tutoriel
	 */
	public static FileHandle getTutorialFile() {
		FileHandle d = Gdx.files.local("tutorial");
		// An empty tutorial directory yields null, so callers must check for it.
		if(d.list().length == 0) {
			return null;
		}else {
			// The first entry is taken in the order the listing returns it. No sorting is applied.
			return d.list()[0];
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
			XmlWriter xml = new XmlWriter(sw);
			xml.element("game");
				xml.attribute("date", currentDate());
				xml.attribute("id", g.getPlayerId());
				xml.attribute("auto", auto);
				xml.element("players");
					for(Player p : g.getPlayers()) {
						p.save(xml);
					}
				xml.pop();
				xml.element("stats");
					for(Player p : g.getPlayers()) {
						p.getTracker().write(xml);;
					}
				xml.pop();
				g.getMap().save(xml);
			xml.pop();
			String fName;
			if(auto) {
				// Automatic and manual saves of one id go to separate files, for example
				// "7_auto.xml" and "7.xml". deleteSlot removes both.
				fName = File.separator+g.getPlayerId()+"_auto.xml";
			}else {
				fName = File.separator+g.getPlayerId()+".xml";
			}
			FileHandle f = Gdx.files.local("saves"+fName);
			f.writeString(sw.toString(), false);
			System.out.println("FILE CREATED : "+f.path());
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
			XmlWriter xml = new XmlWriter(sw);
			xml.element("game");
				xml.attribute("date", currentDate());
				xml.attribute("id", g.getPlayerId());
				// The tutorial always records auto as false. It adds a step attribute, which
				// SaveData reads back with a default of 0.
				xml.attribute("auto", false);
				xml.attribute("step", g.getStep());
				xml.element("players");
					for(Player p : g.getPlayers()) {
						p.save(xml);
					}
				xml.pop();
				xml.element("stats");
					for(Player p : g.getPlayers()) {
						p.getTracker().write(xml);;
					}
				xml.pop();
				g.getMap().save(xml);
			xml.pop();
			
			// There is one file per player id with no "_auto" variant, so automatic and manual
			// tutorial saves write to the same file.
			String fName = "tutorial"+File.separator+g.getPlayerId()+".xml";
			FileHandle f = Gdx.files.local(fName);
			f.writeString(sw.toString(), false);
			System.out.println("FILE CREATED : "+f.path());
			if(!auto)g.showMessage("save.success");
		} catch (IOException e) {
			e.printStackTrace();
			g.showMessage("save.fail");
		}
	}
	
}
