/*
 * Holds the sound flag and zoom level and converts them to and from a settings element with sounds
 * and zoom children.
 */
package app.settings;

import java.io.IOException;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

public class GameSettings  {
	private boolean soundsEnabled;
	private int zoomLevel;

	public GameSettings() {
		soundsEnabled = true;
		// These defaults serve both new instances and the file SettingsStore creates when none
		// exists.
		zoomLevel = 5;
	}

	// xml
	public static GameSettings read(XmlReader.Element root) {
		GameSettings settings = new GameSettings();
		// Boolean.valueOf yields true only for the text "true", ignoring case; parseInt throws on
		// non-numeric zoom text.
		settings.setSoundsEnabled(Boolean.valueOf(root.getChildByName("sounds").getText()));
		settings.setZoom(Integer.parseInt(root.getChildByName("zoom").getText()));
		return settings;
	}

	// getters & setters
	public int getZoom() {
		return zoomLevel;
	}
	
	public boolean getSoundsEnabled() {
		return soundsEnabled;
	}


	public void setSoundsEnabled(boolean enabled) {
		soundsEnabled = enabled;
	}

	/**
	 * Unlike zoomIn and zoomOut, this setter and read do not clamp the level to 3 through 7.
	 */
	public void setZoom(int zoom) {
		zoomLevel = zoom;
	}
				   
	/**
	 * Emits the settings element with sounds and zoom children, the shape read expects.
	 */
	public void write(XmlWriter writer) throws IOException {
		writer.element("settings");
		{
			writer.element("sounds");
			writer.text(""+getSoundsEnabled());
			writer.pop();

			writer.element("zoom");
			writer.text(""+getZoom());
			writer.pop();
		}
		writer.pop();
	}

	public void zoomOut() {
		zoomLevel = Math.max(3, zoomLevel-1);
	}

	public void zoomIn() {
		zoomLevel = Math.min(7, zoomLevel+1);
	}

	@Override
	public String toString() {
		return "settings(sounds="+soundsEnabled+",zoom="+zoomLevel+")";
	}
}
