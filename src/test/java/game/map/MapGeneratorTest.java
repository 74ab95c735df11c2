package game.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;

import org.junit.Test;

import ai.AiPlayer;
import app.board.Player;
import app.game.building.Building;
import game.unit.Unit;
import terrain.Terrain;

/**
 * Map generation as the new-game screen asks for it: a world of the chosen size and type with a
 * town for every player.
 */
public class MapGeneratorTest {

	@Test
	public void everyPlayerGetsATownOnAWorldOfTheChosenTypeAndSize() {
		ArrayList<Player> players = new ArrayList<Player>();
		players.add(new Player(1, Player.Civilization.GREEK, Player.PlayerColor.BLUE, 1, 400, 400, 200, 200));
		players.add(new AiPlayer(2, Player.Civilization.VIKING, Player.PlayerColor.RED, 2, 400, 400, 200, 200));
		players.add(new AiPlayer(3, Player.Civilization.EGYPTIAN, Player.PlayerColor.GREEN, 3, 400, 400, 200, 200));

		// a setup change generates the world again with the same players
		new MapGenerator(10, 100, 10).generate(121, World.MapType.INNER_SEA, players);
		World world = new MapGenerator(10, 100, 10).generate(121, World.MapType.INNER_SEA, players);

		assertEquals(121, world.getSize());
		assertEquals(World.MapType.INNER_SEA, world.getMapType());
		// the middle of an inner sea is water
		assertEquals(Terrain.TerrainType.WATER, world.getTerrain(60, 60).getType());

		// a start cell of the 3-player layout is 11 tiles wide, its middle tile is start * 11 + 5
		int[][] starts = MapGenerator.startsFor3;
		Terrain.TerrainType[] grounds = { Terrain.TerrainType.GRASS, Terrain.TerrainType.SNOW, Terrain.TerrainType.SAND };
		for (int p = 0; p < players.size(); p++) {
			Player player = players.get(p);
			int col = starts[p][0] * 11 + 5;
			int row = starts[p][1] * 11 + 5;
			assertEquals(1, player.getUnits().size());
			Building hall = player.getUnits().get(0);
			assertEquals(Building.BuildingType.TOWN_HALL, hall.getType());
			assertEquals(col * 32 + 16, hall.getPosition().x, 0.01f);
			assertEquals(row * 32 + 16, hall.getPosition().y, 0.01f);
			// each town stands on its civilisation's ground
			assertEquals(grounds[p], world.getTerrain(row, col).getType());
			assertEquals(2, player.getVillagerCount());
			assertEquals(2, player.getTracker().getUnitsCreated());
			assertEquals(1, player.getTracker().getBuildingsCreated());
			for (Unit unit : player.getEntities()) {
				assertEquals(Unit.UnitType.VILLAGER, unit.getType());
				assertNotEquals(Terrain.TerrainType.WATER, world.getTerrain((int) (unit.getPosition().y / 32), (int) (unit.getPosition().x / 32)).getType());
			}
		}
		// the wild pigs roam the world, owned by nobody
		assertEquals(10, world.getPigs().size());
	}
}
