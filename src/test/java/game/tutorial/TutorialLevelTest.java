package game.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import ai.AiPlayer;
import app.board.Player;
import app.save.SaveManager;
import game.GameRunner;
import game.Numbers;
import game.WorldScreen;
import game.map.MapGenerator;
import game.map.World;
import game.unit.Unit;

/**
 * The tutorial opened in the running game: its first step waits for the player to select a
 * villager and moves on a second after that.
 */
public class TutorialLevelTest {

	@Test
	public void selectingAVillagerCompletesTheFirstStep() throws Throwable {
		GameRunner.play(new GameRunner.Recorder(), game -> {
			Numbers numbers = game.getNumbers();
			game.onGl(() -> {
				ArrayList<Player> players = new ArrayList<Player>();
				players.add(new Player(1, Player.Civilization.GREEK, Player.PlayerColor.BLUE, 1, 400, 400, 200, 200));
				players.add(new AiPlayer(2, Player.Civilization.VIKING, Player.PlayerColor.RED, 2, 400, 400, 200, 200));
				World world = new MapGenerator(10, 100, 10).generateIslands(121, World.MapType.CLASSIC, players);
				numbers.startTutorial(world, players, 0);
				return null;
			});
			game.waitFor(() -> numbers.getScreen() instanceof WorldScreen);
			TutorialLevel level = game.onGl(() -> (TutorialLevel) ((WorldScreen) numbers.getScreen()).getController());
			assertEquals(0, (int) game.onGl(() -> level.getStep()));

			// the start panel's button
			game.onGl(() -> {
				level.startTutorial();
				return null;
			});
			assertEquals(1, (int) game.onGl(() -> level.getStep()));

			// selecting the town hall is not what the step asks for
			game.onGl(() -> {
				level.select(level.getLocalPlayer().getUnits().get(0));
				return null;
			});
			game.frames(5);
			assertFalse(game.onGl(() -> level.isStepDone()));

			game.onGl(() -> {
				Unit villager = level.getLocalPlayer().getEntities().get(0);
				assertTrue(villager.isVillager());
				level.select(villager);
				return null;
			});
			assertTrue(game.onGl(() -> level.isStepDone() || level.getStep() == 2));
			game.waitFor(() -> level.getStep() == 2);
			assertFalse(game.onGl(() -> level.isStepDone()));
		});
		// leaving the window saves the tutorial, which the next start would resume
		SaveManager.deleteTutorial();
	}
}
