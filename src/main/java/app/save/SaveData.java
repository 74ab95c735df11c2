/*
 * Builds one save game from a parsed XML element. The constructor reads the header attributes,
 * rebuilds the players, attaches each stats entry to the player with the same id, and then loads
 * the world from those players; the getters expose the result.
 */
package app.save;

import game.map.World;

import java.util.ArrayList;

import app.board.Player;

import app.stats.PlayerStats;

import com.badlogic.gdx.utils.XmlReader;

/**
 * Permet d'instancier les donnees de sauvegarde
 */
public class SaveData {

	private String date;
	private int id;
	private ArrayList<Player> players;
	private int step;
	private World world;
	private String name;
	private boolean auto;

	/**
	 * name is the file name that deleteSave compares against.
	 */
	public SaveData(String name, XmlReader.Element save) {
		this.name = name;
		this.date = save.get("date");
		this.id = save.getInt("id");
		this.auto = save.getBoolean("auto");
		// step is written only by tutorial saves, so game saves read as 0.
		this.step = save.getInt("step", 0);
		this.players = new ArrayList<Player>();
		for(XmlReader.Element element : save.getChildByName("players").getChildrenByName("player")) {
			this.players.add(Player.load(element));
		}
		for(XmlReader.Element element : save.getChildByName("stats").getChildrenByName("stats_player")) {
			PlayerStats tracker = PlayerStats.read(element);
			for(Player p : this.players) {
				// A stats entry whose id matches no player is dropped.
				if(p.getId() == tracker.getId())p.setTracker(tracker);
			}
		}
		// This runs last so the world gets the fully built players.
		this.world = World.load(save.getChildByName("world"), players);
	}

	public String getDate() {
		return this.date;
	}

	public String getName() {
		return this.name;
	}

	public int getId() {
		return this.id;
	}

	public ArrayList<Player> getPlayers() {
		return this.players;
	}

	public int getStep() {
		return this.step;
	}

	public World getWorld() {
		return this.world;
	}
	
	public boolean isAuto() {
		return this.auto;
	}

	@Override
	public String toString(){
		return this.id+" ("+this.date+")";
    }

}
