/*
 * Drives the tutorial inside a running game through GameRunner, doing every read and change of
 * game state inside game.onGl and letting frames pass with frames or waitFor between actions. Two
 * tests build a two-player map and open the tutorial at a chosen step through tutorialAt, then
 * call the level's own methods. One test opens the tutorial from the menu and plays it by taps,
 * finding buttons with onScreen and pressing them with touch. Each test deletes the saved tutorial
 * once play returns.
 */
package game.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.function.Predicate;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import ai.AiPlayer;
import app.board.CameraController;
import app.board.GameController;
import app.board.MatchRunner;
import app.board.Player;
import app.game.building.Building;
import app.board.SelectionResolver;
import app.save.SaveManager;
import app.ui.hud.ActionButton;
import game.GameRunner;
import game.Numbers;
import game.TutorialScreen;
import game.map.MapGenerator;
import game.map.World;
import game.unit.Unit;
import resource.Resource;
import text.Menu;
import ui.widget.ElementLists;
import ui.widget.UiElement;

/**
 * The tutorial opened in the running game: its first step waits for the player to select a
 * villager and moves on a second after that; the next ones wait for a move and a gather order.
 */
public class TutorialLevelTest {

	@Test
	public void selectingAVillagerCompletesTheFirstStep() throws Throwable {
		GameRunner.play(new GameRunner.Recorder(), game -> {
			TutorialLevel level = tutorialAt(game, 0);
			// Step 0 is the start panel, and startTutorial moves the level to step 1, as the next
			// assertion checks.
			assertEquals(0, (int) game.onGl(() -> level.getStep()));

			// the start panel's button
			game.onGl(() -> {
				level.startTutorial();
				return null;
			});
			assertEquals(1, (int) game.onGl(() -> level.getStep()));

			// selecting the town hall is not what the step asks for
			game.onGl(() -> {
				// getUnits holds the player's buildings (the last test treats its entries as
				// Building), so entry 0 here is the town hall, not a villager.
				level.select(level.getLocalPlayer().getUnits().get(0));
				return null;
			});
			// Five frames give the level time to react, so a selection that was wrongly accepted
			// would show up in isStepDone before the assertion.
			game.frames(5);
			assertFalse(game.onGl(() -> level.isStepDone()));

			game.onGl(() -> {
				// getEntities holds the player's moving units; the first one is checked to be a
				// villager before it is selected.
				Unit villager = level.getLocalPlayer().getEntities().get(0);
				assertTrue(villager.isVillager());
				level.select(villager);
				return null;
			});
			// Either condition passes: the step may be marked done and still waiting out its
			// second, or it may already have moved to step 2 by the time this is read.
			assertTrue(game.onGl(() -> level.isStepDone() || level.getStep() == 2));
			game.waitFor(() -> level.getStep() == 2);
			// At step 2 the done flag is clear again, because the move that step waits for has not
			// been given yet.
			assertFalse(game.onGl(() -> level.isStepDone()));
		});
		// leaving the window saves the tutorial, which the next start would resume
		SaveManager.deleteTutorial();
	}

	/** The tutorial on a new two-player map, opened at the given step. */
	private static TutorialLevel tutorialAt(GameRunner game, int step) throws Exception {
		Numbers numbers = game.getNumbers();
		game.onGl(() -> {
			ArrayList<Player> players = new ArrayList<Player>();
			players.add(new Player(1, Player.Civilization.GREEK, Player.PlayerColor.BLUE, 1, 400, 400, 200, 200));
			players.add(new AiPlayer(2, Player.Civilization.VIKING, Player.PlayerColor.RED, 2, 400, 400, 200, 200));
			// The same players list goes both to the map generator and to startTutorial, along
			// with the step to open at.
			numbers.startTutorial(new MapGenerator(10, 100, 10).generateIslands(121, World.MapType.CLASSIC, players), players, step);
			return null;
		});
		// The screen switch is awaited over frames before the cast below, which would fail on any
		// other screen.
		game.waitFor(() -> numbers.getScreen() instanceof TutorialScreen);
		return game.onGl(() -> (TutorialLevel) ((TutorialScreen) numbers.getScreen()).getController());
	}

	/** The element on screen that passes the test, looked up where a finger would touch it. */
	private static UiElement onScreen(GameRunner game, TutorialLevel level, CameraController camera, Predicate<UiElement> test) throws Exception {
		// Scans the window on a 4-pixel grid, up each column and then across, and turns each point
		// into world coordinates by offsetting it from the camera's view left and bottom. It
		// returns the first element the test accepts. For a window 800 px wide, x runs 0, 4, ...,
		// 796, so an element smaller than 4 px in both directions could be missed.
		return game.onGl(() -> {
			for (int x = 0; x < Gdx.graphics.getWidth(); x += 4) {
				for (int y = 0; y < Gdx.graphics.getHeight(); y += 4) {
					UiElement e = level.getElementAt(new Vector2(camera.getViewLeft() + x, camera.getViewBottom() + y));
					if (e != null && test.test(e)) {
						return e;
					}
				}
			}
			// Reaching this line means no grid point hit a matching element, which fails the test.
			throw new AssertionError("not on screen");
		});
	}

	/**
	 * Taps through MatchRunner on the GL thread, then lets 20 frames pass so the tap has taken
	 * effect before the caller checks anything.
	 */
	private static void touch(GameRunner game, Vector2 at) throws Exception {
		game.onGl(() -> {
			MatchRunner.tap(at);
			return null;
		});
		game.frames(20);
	}

	@Test
	public void aMoveAndAGatherOrderCompleteTheNextStepsByTouch() throws Throwable {
		GameRunner.play(new GameRunner.Recorder(), game -> {
			Numbers numbers = game.getNumbers();
			game.onGl(() -> {
				// Clears any saved tutorial first, so the menu opens a new tutorial at its start.
				SaveManager.deleteTutorial();
				return null;
			});
			// Taps the menu element whose action is TUTORIAL; ElementLists.find fails the test if
			// the menu has none.
			game.tap(game.onGl(() -> ElementLists.find(numbers.getController().getElements(), UiElement.ElementAction.TUTORIAL)));
			game.waitFor(() -> numbers.getScreen() instanceof TutorialScreen);
			TutorialScreen screen = game.onGl(() -> (TutorialScreen) numbers.getScreen());
			TutorialLevel level = (TutorialLevel) screen.getController();
			CameraController camera = screen.getCamera();
			// close matches any element drawn from the tutorial instructions screen; tapping it
			// closes the current step's instructions.
			Predicate<UiElement> close = e -> e.getImage().getScreenType() == Menu.ScreenType.TUTORIAL_INSTRUCTIONS;
			// Presses the start button, then closes the instructions shown after it.
			touch(game, MatchRunner.touchOf(camera, onScreen(game, level, camera, e -> e.getAction() == UiElement.ElementAction.TUTO_START)));
			touch(game, MatchRunner.touchOf(camera, onScreen(game, level, camera, close)));
			Unit villager = game.onGl(() -> level.getLocalPlayer().getEntities().get(0));
			game.onGl(() -> {
				// Centres the camera on the villager, so its world position maps to a point inside
				// the window before it is tapped.
				camera.focusOnPoint(GameController.toScreen(villager.getPosition()));
				return null;
			});
			touch(game, game.onGl(() -> MatchRunner.touchOf(camera, villager.getPosition())));
			game.waitFor(() -> level.getStep() == 2);

			// open ground beside the villager, which stays selected
			Vector2 ground = game.onGl(() -> MatchRunner.openGroundBeside(level, villager.getPosition()));
			// while the step's instructions are up, a tap on the board gives no order
			touch(game, game.onGl(() -> MatchRunner.touchOf(camera, ground)));
			assertFalse(game.onGl(() -> level.getActionButtonsPanel().isVisible()));
			touch(game, MatchRunner.touchOf(camera, onScreen(game, level, camera, close)));
			// With the instructions closed, tapping the ground while the villager is selected
			// brings up the action buttons; pressing MOVE among them gives the order.
			touch(game, game.onGl(() -> MatchRunner.touchOf(camera, ground)));
			touch(game, MatchRunner.touchOf(camera, onScreen(game, level, camera,
					e -> e instanceof ActionButton && ((ActionButton) e).getSelectAction() == SelectionResolver.SelectAction.MOVE)));
			assertTrue(game.onGl(() -> level.isStepDone() || level.getStep() == 3));
			game.waitFor(() -> level.getStep() == 3);

			// A linear scan picks the wood resource closest to the villager. nearest stays null if
			// the map has no wood, and wood.getPosition below would then throw.
			Resource wood = game.onGl(() -> {
				Resource nearest = null;
				for (Resource r : level.getMap().getResources()) {
					if (r.getItemType() == Resource.Item.WOOD && (nearest == null || r.distanceTo(villager) < nearest.distanceTo(villager))) {
						nearest = r;
					}
				}
				return nearest;
			});
			// Step 3's instructions are closed before the wood is tapped.
			touch(game, MatchRunner.touchOf(camera, onScreen(game, level, camera, close)));
			game.onGl(() -> {
				camera.focusOnPoint(GameController.toScreen(wood.getPosition()));
				return null;
			});
			touch(game, game.onGl(() -> MatchRunner.touchOf(camera, wood.getPosition())));
			touch(game, MatchRunner.touchOf(camera, onScreen(game, level, camera,
					e -> e instanceof ActionButton && ((ActionButton) e).getSelectAction() == SelectionResolver.SelectAction.GATHER)));
			// The gather order sets the villager's goal to that same resource object.
			assertSame(wood, villager.getGoal());
			game.waitFor(() -> level.getStep() == 4);

			// the player starts with no wood, so the next step waits for the first 20 to come in
			game.frames(30);
			assertEquals(4, (int) game.onGl(() -> level.getStep()));
			assertFalse(game.onGl(() -> level.isStepDone()));
			assertTrue(game.onGl(() -> level.getLocalPlayer().getResourceOf(Resource.Item.WOOD)) < 20);
		});
		SaveManager.deleteTutorial();
	}

	@Test
	public void killingTheLastEnemyAtStep19GoesOnToStep20() throws Throwable {
		GameRunner.play(new GameRunner.Recorder(), game -> {
			// The level opens at step 18. processActions runs the level's step logic once before
			// the drag. The rectangle spans -1e6 to +1e6 on both axes, so it covers every unit on
			// the map.
			TutorialLevel level = tutorialAt(game, 18);
			// step 18: both villagers in one drag
			game.onGl(() -> {
				level.processActions();
				level.selectInArea(new Rectangle(-1e6f, -1e6f, 2e6f, 2e6f));
				return null;
			});
			game.waitFor(() -> level.getStep() == 19);
			game.onGl(() -> {
				// Kills the enemy's first moving unit, which the test expects to be the only one
				// left at step 19.
				level.getPlayers().get(1).getEntities().get(0).kill();
				return null;
			});
			game.waitFor(() -> level.getStep() == 20);
			// Step 20 must not show the game-end panel, even though the enemy has no moving units
			// left.
			assertFalse(game.onGl(() -> level.getGameEndPanel().isVisible()));
		});
		SaveManager.deleteTutorial();
	}

	@Test
	public void noDoneMarkerStaysOverTheEndPanelOnceStep25Completes() throws Throwable {
		GameRunner.play(new GameRunner.Recorder(), game -> {
			TutorialLevel level = tutorialAt(game, 25);
			game.onGl(() -> {
				Player enemy = level.getPlayers().get(1);
				// Each list is copied before the loop, since kill may remove the unit from the
				// list being iterated.
				for (Building b : new ArrayList<Building>(enemy.getUnits())) b.kill();
				for (Unit u : new ArrayList<Unit>(enemy.getEntities())) u.kill();
				return null;
			});
			// The level stops running once the enemy is wiped out; the five frames after that give
			// a late done marker time to appear before the check that none is set.
			game.waitFor(() -> !level.isRunning());
			game.frames(5);
			assertFalse(game.onGl(() -> level.isStepDone()));
		});
		SaveManager.deleteTutorial();
	}
}
