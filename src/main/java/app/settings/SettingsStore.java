/*
 * Loads and saves GameSettings as XML in files/settings.xml under local storage, writing defaults
 * first when the file is missing.
 */
package app.settings;

import java.io.IOException;
import java.io.StringWriter;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

public class SettingsStore {

	private static void createDefault() {
		GameSettings settings = new GameSettings();
		save(settings);
	}

	public static GameSettings load() {
		FileHandle file = Gdx.files.local("files").child("settings.xml");
		// A missing file is written with defaults so the parse below has a file to read.
		if(!file.exists()) {
			createDefault();
		}
		return GameSettings.read(new XmlReader().parse(file));
	}

	public static void save(GameSettings settings) {
		// The XML is built in memory first; if writing fails the trace is printed and whatever
		// text was produced is still saved.
		StringWriter stringWriter = new StringWriter();
		XmlWriter writer = new XmlWriter(stringWriter);
		try {
			settings.write(writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		FileHandle file = Gdx.files.local("files").child("settings.xml");
		// false replaces any existing content instead of appending.
		file.writeString(stringWriter.toString(), false);
		System.out.println("FILE CREATED : " + file.path());
	}
}
