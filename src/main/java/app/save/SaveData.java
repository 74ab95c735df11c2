package app.save;

import game.map.World;

import java.util.ArrayList;

import app.board.Player;

import app.stats.PlayerStats;

import y2.s0_2;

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
	 * Fills the fields from a parsed save root. The name is supplied by the caller and is not read
	 * from the document.
	 */
	public SaveData(String name, s0_2.a_2 save) {
		this.name = name;
		this.date = save.c("date");
		this.id = save.k("id");
		this.auto = save.e("auto");
		// Game saves carry no step attribute, so they load with step 0.
		this.step = save.l("step", 0);
		this.players = new ArrayList<Player>();
		for(s0_2.a_2 element : save.g("players").h("player")) {
			this.players.add(Player.load(element));
		}
		// Stats are attached to the player with the same id. Stats with no matching player are
		// dropped, and a player with no matching stats keeps the tracker set by Player.load.
		for(s0_2.a_2 element : save.g("stats").h("stats_player")) {
			PlayerStats tracker = PlayerStats.read(element);
			for(Player p : this.players) {
				if(p.getId() == tracker.getId())p.setTracker(tracker);
			}
		}
		// Loaded last so the world receives the already populated player list.
		this.world = World.load(save.g("world"), players);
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
