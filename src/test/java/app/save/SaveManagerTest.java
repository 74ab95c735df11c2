/*
 * Generates a two-player match, starts it through the game runner, saves it from the running game
 * and reads the save file back, then compares sorted text descriptions of the live and the loaded
 * world. describe turns the world, each player, building, unit, pig and resource into one row, so
 * the comparison covers types, owners, positions, life and resource counts but not list order.
 * World creation and saving run on the GL thread through onGl, and the slot is deleted again
 * before the assertions.
 */
package app.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

import ai.AiPlayer;
import app.board.GameController;
import app.board.Player;
import app.game.building.Building;
import entity.Entity;
import game.GameRunner;
import game.GameScreen;
import game.Numbers;
import game.map.MapGenerator;
import game.map.World;
import game.unit.Unit;
import resource.Resource;

/**
 * A match saved from the running game and read back as the resume screen reads it.
 */
public class SaveManagerTest {

	private static final int ID = 4711;

	/** type, owner and map position of each entity, in a stable order */
	private static List<String> describe(List<? extends Entity> entities, String kind) {
		List<String> rows = new ArrayList<String>();
		for (Entity e : entities) {
			// Entities without an owner get owner 0; e.g. a ram of player 1 gives "unit RAM 1
			// 672.0,3360.0" followed by its life.
			rows.add(kind + " " + (e.getOwner() == null ? 0 : e.getOwner().getId()) + " " + e.getPosition().x + "," + e.getPosition().y + " " + e.getLife());
		}
		Collections.sort(rows);
		return rows;
	}

	private static List<String> describe(World world) {
		List<String> rows = new ArrayList<String>();
		rows.add("world " + world.getSize() + " " + world.getMapType());
		for (Player p : world.getPlayers()) {
			// Resources appear in the order food, wood, gold, stone, and the class name tells a
			// human Player from an AiPlayer.
			rows.add("player " + p.getId() + " " + p.getClass().getSimpleName() + " " + p.getArmy().name() + " " + p.getColor().name() + " " + p.getTeam()
					+ " " + p.getResourceOf(Resource.Item.FOOD) + " " + p.getResourceOf(Resource.Item.WOOD) + " "
					+ p.getResourceOf(Resource.Item.GOLD) + " " + p.getResourceOf(Resource.Item.STONE));
			for (Building b : p.getUnits()) {
				rows.addAll(describe(Collections.singletonList(b), "building " + b.getType().name()));
			}
			for (Unit u : p.getEntities()) {
				rows.addAll(describe(Collections.singletonList(u), "unit " + u.getType().name()));
			}
		}
		rows.addAll(describe(world.getPigs(), "pig"));
		for (Resource r : world.getResources()) {
			rows.addAll(describe(Collections.singletonList(r), "resource " + r.getType().name()));
		}
		// Sorting makes the description independent of the order in which the loaded world keeps
		// its lists.
		Collections.sort(rows);
		return rows;
	}

	@Test
	public void aSavedMatchLoadsBackWithItsPlayersUnitsBuildingsAndResources() throws Throwable {
		GameRunner.play(new GameRunner.Recorder(), game -> {
			Numbers numbers = game.getNumbers();
			game.onGl(() -> {
				ArrayList<Player> players = new ArrayList<Player>();
				// The human player has id 1, team 1 and starting stock 300, 250, 200, 150; the AI
				// player has id 2 and team 2.
				players.add(new Player(1, Player.Civilization.EGYPTIAN, Player.PlayerColor.GREEN, 1, 300, 250, 200, 150));
				players.add(new AiPlayer(2, Player.Civilization.VIKING, Player.PlayerColor.RED, 2, 400, 400, 200, 200));
				World world = new MapGenerator(10, 100, 10).generate(121, World.MapType.LAKES, players);
				// a ram beside the first town: rams and catapults must not be confused on load
				world.createUnit(players.get(0), 20, 104, Unit.UnitType.RAM);
				numbers.recordGame(ID, world, players);
				return null;
			});
			// The test waits until the current screen is a GameScreen and two frames have passed
			// before it touches the match.
			game.waitFor(() -> numbers.getScreen() instanceof GameScreen);
			game.frames(2);
			List<String> before = new ArrayList<String>();
			SaveData save = game.onGl(() -> {
				GameController level = ((GameScreen) numbers.getScreen()).getController();
				// Adding 55 wood after the start, taking 250 to 305, checks that the save holds
				// the live stock and not the starting one.
				level.getLocalPlayer().addResource(Resource.Item.WOOD, 55);
				before.addAll(describe(level.getMap()));
				// saveGame writes the manual save saves/4711.xml to local storage, and readSave
				// parses it back in the same GL call.
				level.saveGame();
				return SaveManager.readSave(Gdx.files.local("saves/" + ID + ".xml"));
			});
			// The slot is removed before the assertions, so a failing assertion leaves no save
			// file behind.
			SaveManager.deleteSlot(ID);

			assertEquals(ID, save.getId());
			assertFalse(save.isAuto());
			assertEquals(2, save.getPlayers().size());
			assertTrue(before.contains("player 1 Player EGYPTIAN GREEN 1 300 305 200 150"));
			assertTrue(before.toString().contains("unit RAM 1 672.0,3360.0"));
			assertEquals(before, describe(save.getWorld()));
		});
	}
}
